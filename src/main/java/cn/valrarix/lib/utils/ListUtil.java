/*
 * Null-safe emptiness test: a null list and a zero-size list both count as empty.
 */
package cn.valrarix.lib.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list){
        return  list == null || list.size() == 0;
    }
}
