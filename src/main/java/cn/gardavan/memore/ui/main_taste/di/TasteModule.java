/*
 * Hands the fragment's view to the injection graph, so that presenters built for the taste screen
 * receive it.
 */
package cn.gardavan.memore.ui.main_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main_taste.TasteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TasteModule {

    private TasteContract.ITasteView mView;

    /**
     * The view is stored as given; no null check happens here, so a null view reaches the
     * presenter unchanged.
     */
    public TasteModule(TasteContract.ITasteView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public TasteContract.ITasteView providerView() {
        return mView;
    }
}
