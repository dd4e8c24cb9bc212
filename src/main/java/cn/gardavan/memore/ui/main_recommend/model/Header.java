/*
 * Empty item type, which HeaderViewProvider binds without reading any field.
 */
package cn.gardavan.memore.ui.main_recommend.model;

public class Header {
}
