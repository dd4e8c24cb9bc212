/*
 * Hosts the goods detail screen. It reads the commodity id and the cart-origin flag from the
 * launching intent and reuses or adds a GoodsDetailFragment in the content container. It then
 * passes that fragment and those values to GoodsDetailModule, and the built Dagger component
 * injects this activity.
 */
package cn.gardavan.memore.ui.goods;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.goods.di.DaggerGoodsDetailComponent;
import cn.gardavan.memore.ui.goods.di.GoodsDetailModule;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> {

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Missing extras fall back to id 0 and false, so a launch without them still builds the
        // component.
        int commodityId = getIntent().getIntExtra("intentId", 0);
        boolean isCartToThis = getIntent().getBooleanExtra("is_from_cart", false);
        // Looking the fragment up first avoids adding a second copy after recreation, when the
        // fragment manager has already restored the earlier one.
        GoodsDetailFragment goodsDetailFragment = (GoodsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (goodsDetailFragment==null){
            goodsDetailFragment = new GoodsDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,goodsDetailFragment).commit();
        }
        DaggerGoodsDetailComponent.builder()
                .baseComponent(baseComponent)
                .goodsDetailModule(new GoodsDetailModule(goodsDetailFragment, commodityId, isCartToThis))
                .build()
                .inject(this);
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_goodsdetail;
    }
}
