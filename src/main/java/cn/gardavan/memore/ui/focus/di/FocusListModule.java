/*
 * Keeps the view given at construction and returns it from the activity-scoped providerView(). A
 * null view is accepted here but rejected when the factory reads it.
 */
package cn.gardavan.memore.ui.focus.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.focus.FocusListContract;

import dagger.Provides;

@dagger.Module
public class FocusListModule {
    private FocusListContract.IFocusListView mView;

    public FocusListModule(FocusListContract.IFocusListView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public FocusListContract.IFocusListView providerView() {
        return mView;
    }
}
