/*
 * Keeps the view given to its constructor and returns it from providerView. This lets the
 * component give the presenter that exact view object, with one instance for each component
 * because of the fragment scope.
 */
package cn.gardavan.memore.ui.order_detail_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailContract;

import dagger.Provides;

@dagger.Module
public class ExperienceOrderDetailModule {
    private ExperienceOrderDetailContract.IExperienceOrderDetailView mView;

    public ExperienceOrderDetailModule(ExperienceOrderDetailContract.IExperienceOrderDetailView mView) {
        this.mView = mView;
    }
    @FragmentScope
    @Provides
    public ExperienceOrderDetailContract.IExperienceOrderDetailView providerView(){
        return mView;
    }
}
