/*
 * Untyped item list whose elements may be of any registered class.
 */
package cn.valrarix.lib.widget.recycler.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
