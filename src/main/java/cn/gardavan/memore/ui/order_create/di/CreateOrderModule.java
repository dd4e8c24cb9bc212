/*
 * Dagger module that holds the view and commodity list passed to its constructor and exposes both
 * as activity-scoped bindings.
 */
package cn.gardavan.memore.ui.order_create.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.order_create.CreateOrderContract;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class CreateOrderModule {
    private CreateOrderContract.ICreateOrderView mView;
    private List<ShopcartCommodity> commodities;

    public CreateOrderModule(CreateOrderContract.ICreateOrderView view, List<ShopcartCommodity> commodities) {
        this.mView = view;
        this.commodities = commodities;
    }

    /**
     * Returns the stored view, which must be non-null because the generated factory rejects null.
     */
    @ActivityScope
    @Provides
    public CreateOrderContract.ICreateOrderView providerView() {
        return mView;
    }

    /**
     * Returns the stored list; a null list is rejected by its factory, while an empty list passes.
     */
    @ActivityScope
    @Provides
    public List<ShopcartCommodity> providerCommodities() {
        return commodities;
    }
}
