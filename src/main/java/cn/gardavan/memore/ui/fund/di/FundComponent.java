package cn.gardavan.memore.ui.fund.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.fund.FundActivity;

import dagger.Component;

/**
 * 使用 Dagger2 作为注入到工具
 * 使用 module 实现给 Presenter 注入 View
 */
@ActivityScope
@Component(dependencies = BaseComponent.class, modules = FundModule.class)
public interface FundComponent {
    /**
     * 对 UI 进行注入
     */
    void inject(FundActivity fundActivity);
}
