package cn.gardavan.memore.ui.share.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.share.ShareActivity;

import dagger.Component;

/**
 * 使用 Dagger2 作为注入到工具
 * 使用 module 实现给 Presenter 注入 View
 */
@ActivityScope
@Component(dependencies = BaseComponent.class, modules = ShareModule.class)
public interface ShareComponent {
    /**
     * 对 UI 进行注入
     */
    void inject(ShareActivity activity);
}
