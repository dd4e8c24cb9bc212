/*
 * Holds the view, commodity id and flag given to its constructor and hands each back unchanged as
 * an activity-scoped binding.
 */
package cn.gardavan.memore.ui.goods.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.goods.GoodsDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsDetailModule {

    private GoodsDetailContract.IGoodsDetailView mView;
    private int commodityId;
    private boolean isCartToThis;

    public GoodsDetailModule(GoodsDetailContract.IGoodsDetailView view, int commodityId, boolean isCartToThis) {
        this.mView = view;
        this.commodityId = commodityId;
        this.isCartToThis = isCartToThis;
    }

    @ActivityScope
    @Provides
    public GoodsDetailContract.IGoodsDetailView providerView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public int providerCommodityId(){
        return this.commodityId;
    }

    @ActivityScope
    @Provides
    public boolean providerBoolean(){
        return this.isCartToThis;
    }
}
