/*
 * Stores the view given at construction and provides it as the tasting-order view under
 * FragmentScope, so one component always hands out that same view.
 */
package cn.gardavan.memore.ui.order_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_taste.TasteOrderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TasteOrderModule {
    private TasteOrderContract.ITasteOrderView mView;

    public TasteOrderModule(TasteOrderContract.ITasteOrderView view) {
        this.mView = view;
    }

    @FragmentScope
    @Provides
    public TasteOrderContract.ITasteOrderView providerView() {
        return mView;
    }
}
