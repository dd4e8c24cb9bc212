/*
 * Exposes TopicDetailModule.providerTopicId as a Factory of Integer, so the component can supply
 * the topic id on request.
 */
package cn.gardavan.memore.ui.article.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailModule_ProviderTopicIdFactory implements Factory<Integer> {
  private final TopicDetailModule module;

  public TopicDetailModule_ProviderTopicIdFactory(TopicDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Autoboxes the int on each call, so 42 becomes Integer 42. The non-null check cannot fail for a
   * boxed primitive.
   */
  @Override
  public Integer get() {  
    return Preconditions.checkNotNull(
        module.providerTopicId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(TopicDetailModule module) {  
    return new TopicDetailModule_ProviderTopicIdFactory(module);
  }
}
