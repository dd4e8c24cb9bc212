/*
 * The activity-scoped injector for the publish comment screen. It takes services from
 * BaseComponent and the view and comment type from PublishCommentModule.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.PublishCommentActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = PublishCommentModule.class)
public interface PublishCommentComponent {

    void inject(PublishCommentActivity activity);
}
