package cn.gardavan.memore.common.model;

/**
 * 体验详情
 */
class ExperienceProcess {
}
