/*
 * Designer subtype that adds no members, so it works as a separate type.
 */
package cn.gardavan.memore.ui.main_taste.model;

import cn.gardavan.memore.common.model.Designer;

public class DesignerLeft extends Designer {
}
