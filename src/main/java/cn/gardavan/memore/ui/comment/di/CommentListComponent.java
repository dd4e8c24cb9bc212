/*
 * The activity-scoped injector for the comment list screen. It draws services from BaseComponent
 * and the view and ids from CommentListModule.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.CommentListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = CommentListModule.class)
public interface CommentListComponent {
    void inject(CommentListActivity commentListActivity);
}
