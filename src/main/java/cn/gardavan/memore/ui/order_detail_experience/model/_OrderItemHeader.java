package cn.gardavan.memore.ui.order_detail_experience.model;

/**
 * Item for the order list header row, rendered by _OrderItemHeaderViewBinder.
 */
public class _OrderItemHeader {
}
