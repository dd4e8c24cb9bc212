/*
 * Dagger module that stores the share view from its constructor and returns that same reference
 * from providerView(), which DaggerShareComponent memoizes under activity scope.
 */
package cn.gardavan.memore.ui.share.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.share.ShareContract;

import dagger.Provides;

/**
 * 分享界面的 View 注入
 * Dagger 2
 */
@dagger.Module
public class ShareModule {
    private ShareContract.IShareView mView;

    public ShareModule(ShareContract.IShareView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public ShareContract.IShareView providerView() {
        return mView;
    }
}
