/*
 * Declares the activity-scoped Dagger component that injects MessageListActivity, with
 * BaseComponent as a dependency and MessageListModule supplying the view.
 */
package cn.gardavan.memore.ui.message.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.message.MessageListActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {BaseComponent.class},
    modules = {MessageListModule.class}
)
public interface MessageListComponent {
    void inject(MessageListActivity activity);
}
