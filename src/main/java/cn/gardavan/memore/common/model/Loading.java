package cn.gardavan.memore.common.model;

/**
 * 用于 更多的时候 回复等待的数据模型
 */
public class Loading {
}
