/*
 * Holds the view passed to its constructor and offers it to the component.
 */
package cn.gardavan.memore.ui.simple.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.simple.SimpleExhibitionContract;

import dagger.Provides;

@dagger.Module
public class SimpleExhibitionModule {
    private SimpleExhibitionContract.ISimpleExhibitionView mView;

    public SimpleExhibitionModule(SimpleExhibitionContract.ISimpleExhibitionView mView) {
        this.mView = mView;
    }

    /**
     * Scoped, so the component memoizes this result instead of calling it for each request.
     */
    @ActivityScope
    @Provides
    public SimpleExhibitionContract.ISimpleExhibitionView providerView() {
        return mView;
    }
}
