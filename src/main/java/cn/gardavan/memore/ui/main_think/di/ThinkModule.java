/*
 * Supplies the view handed in at construction to the think graph, so the presenter gets the same
 * view each time within one fragment scope.
 */
package cn.gardavan.memore.ui.main_think.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main_think.ThinkContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ThinkModule {
    private ThinkContract.IThinkView mView;

    public ThinkModule(ThinkContract.IThinkView view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    public ThinkContract.IThinkView providerView(){
        return mView;
    }
}
