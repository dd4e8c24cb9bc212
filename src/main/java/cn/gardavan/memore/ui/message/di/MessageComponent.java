/*
 * Declares the activity-scoped Dagger component that injects MessageActivity, taking services from
 * BaseComponent and the view from MessageModule.
 */
package cn.gardavan.memore.ui.message.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.message.MessageActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {BaseComponent.class},
    modules = {MessageModule.class}
)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
