/*
 * Supplies the view given at construction as the fragment-scoped IExperienceOrderDetailView
 * binding. The presenter therefore receives exactly the view the caller registered when building
 * the component.
 */
package cn.gardavan.memore.ui.order_detail_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TasteOrderDetailModule {
    private TasteOrderDetailContract.IExperienceOrderDetailView mView;

    public TasteOrderDetailModule(TasteOrderDetailContract.IExperienceOrderDetailView mView) {
        this.mView = mView;
    }

    /**
     * Returns the stored reference unchanged; it creates nothing.
     */
    @FragmentScope
    @Provides
    public TasteOrderDetailContract.IExperienceOrderDetailView providerView(){
        return mView;
    }

}
