package cn.gardavan.memore.common.model;

/**
 * 分割线，每一种类型的list之间用来搞一下无厘头的事的
 */
public class ItemDividers {
}
