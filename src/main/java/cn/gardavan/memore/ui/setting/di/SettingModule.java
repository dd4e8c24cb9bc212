/*
 * Dagger module that holds the settings view handed to its constructor and provides that same
 * reference wherever the component needs a SettingContract.ISettingView.
 */
package cn.gardavan.memore.ui.setting.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.setting.SettingContract;

import dagger.Provides;

/**
 * 设置界面的 View 注入
 * Dagger 2
 */
@dagger.Module
public class SettingModule {
    private SettingContract.ISettingView mView;

    public SettingModule(SettingContract.ISettingView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public SettingContract.ISettingView providerView() {
        return mView;
    }
}
