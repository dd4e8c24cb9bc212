package cn.gardavan.memore.ui.setting.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.setting.SettingActivity;

import dagger.Component;

/**
 * 使用 Dagger2 作为注入到工具
 * 使用 module 实现给 Presenter 注入 View
 */
@ActivityScope
@Component(dependencies = BaseComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    /**
     * 对 UI 进行注入
     */
    void inject(SettingActivity settingActivity);
}
