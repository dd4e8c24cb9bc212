/*
 * Declares the activity-scoped injector for the topic detail screen. It draws services from
 * BaseComponent and the view and topic id from TopicDetailModule.
 */
package cn.gardavan.memore.ui.article.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.article.TopicDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = TopicDetailModule.class)
public interface TopicDetailComponent {

    void inject(TopicDetailActivity activity);
}
