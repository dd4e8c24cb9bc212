/*
 * Holds the view given at construction and supplies it as the fragment-scoped view binding for the
 * recommend component's presenter.
 */
package cn.gardavan.memore.ui.main_recommend.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main_recommend.RecommendContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendModule {
    private RecommendContract.IRecommendView mView ;

    public RecommendModule(RecommendContract.IRecommendView view){
        this.mView = view ;
    }

    @Provides
    @FragmentScope
    public RecommendContract.IRecommendView providerView(){
        return mView ;
    }
}
