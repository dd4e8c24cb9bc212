/*
 * Provides the ICommentDetailView held by a CommentDetailModule. The module is stored once, and
 * get() calls its providerView() on every request, so nothing is cached here.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.ui.comment.CommentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailModule_ProviderViewFactory implements Factory<CommentDetailContract.ICommentDetailView> {
  private final CommentDetailModule module;

  public CommentDetailModule_ProviderViewFactory(CommentDetailModule module) {
    // The assert only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentDetailContract.ICommentDetailView get() {
    // A null from providerView() throws a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentDetailContract.ICommentDetailView> create(CommentDetailModule module) {
    return new CommentDetailModule_ProviderViewFactory(module);
  }
}
