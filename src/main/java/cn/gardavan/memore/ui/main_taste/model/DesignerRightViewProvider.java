/*
 * Same binding and click routing as DesignerLeftViewProvider; only the layout changes, placing the
 * commodity on the right.
 */
package cn.gardavan.memore.ui.main_taste.model;

import android.support.annotation.NonNull;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnDesignerClickListener;
import cn.gardavan.memore.common.i.OnItemClickListener;

/**
 * 只有一件商品的设计师, 商品在右
 */
public class DesignerRightViewProvider extends DesignerLeftViewProvider {

    public DesignerRightViewProvider(@NonNull OnItemClickListener itemListener, @NonNull OnDesignerClickListener designerListener) {
        super(itemListener, designerListener);
    }

    /**
     * This layout must define the same view ids the inherited ViewHolder looks up.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.item_designer_right;
    }
}
