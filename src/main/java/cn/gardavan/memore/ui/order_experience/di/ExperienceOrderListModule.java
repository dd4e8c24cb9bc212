/*
 * Supplies the experience order list view to the component: the view passed to the constructor is
 * returned unchanged by providerView.
 */
package cn.gardavan.memore.ui.order_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ExperienceOrderListModule {
    private ExperienceOrderListContract.IExperienceOrderListView mView;

    public ExperienceOrderListModule(ExperienceOrderListContract.IExperienceOrderListView view) {
        this.mView = view;
    }

    /**
     * Fragment-scoped, so the component keeps the first result and reuses it.
     */
    @FragmentScope
    @Provides
    public ExperienceOrderListContract.IExperienceOrderListView providerView() {
        return mView;
    }
}
