/*
 * Supplies the topic-detail view by calling TopicDetailModule.providerView on each get, and fails
 * with a NullPointerException if that returns null.
 */
package cn.gardavan.memore.ui.article.di;

import cn.gardavan.memore.ui.article.TopicDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailModule_ProviderViewFactory implements Factory<TopicDetailContract.ITopicDetailView> {
  private final TopicDetailModule module;

  public TopicDetailModule_ProviderViewFactory(TopicDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicDetailContract.ITopicDetailView get() {
    // Each call goes back to the module; any reuse of one instance must come from a wrapper around
    // this factory.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailContract.ITopicDetailView> create(TopicDetailModule module) {
    return new TopicDetailModule_ProviderViewFactory(module);
  }
}
