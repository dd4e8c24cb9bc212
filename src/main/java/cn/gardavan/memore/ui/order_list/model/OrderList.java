/*
 * Empty model class with no fields or behavior.
 */
package cn.gardavan.memore.ui.order_list.model;

public class OrderList {
}
