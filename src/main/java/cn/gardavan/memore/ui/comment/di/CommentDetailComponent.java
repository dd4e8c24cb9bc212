/*
 * The activity-scoped injector for the comment detail screen. It takes shared services from
 * BaseComponent and per-screen values from CommentDetailModule, then fills a
 * CommentDetailActivity's fields.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.CommentDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = CommentDetailModule.class)
public interface CommentDetailComponent {
    void inject(CommentDetailActivity activity);
}
