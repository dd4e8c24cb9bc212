/*
 * Hands out the IPublishCommentView of a PublishCommentModule. get() asks the stored module's
 * providerView() each time, and create() is the static route to the constructor.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.ui.comment.PublishCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishCommentModule_ProviderViewFactory implements Factory<PublishCommentContract.IPublishCommentView> {
  private final PublishCommentModule module;

  public PublishCommentModule_ProviderViewFactory(PublishCommentModule module) {
    // Checked only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishCommentContract.IPublishCommentView get() {
    // A null view is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishCommentContract.IPublishCommentView> create(PublishCommentModule module) {
    return new PublishCommentModule_ProviderViewFactory(module);
  }
}
