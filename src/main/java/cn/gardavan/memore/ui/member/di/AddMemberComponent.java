package cn.gardavan.memore.ui.member.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.member.AddMemberActivity;

import dagger.Component;

/**
 * Lives as long as one activity and relies on BaseComponent for the services that are shared
 * across screens.
 */
@ActivityScope
@Component(modules = {AddMemberModule.class}, dependencies = {BaseComponent.class})
public interface AddMemberComponent {
    void inject(AddMemberActivity addMemberActivity);
}
