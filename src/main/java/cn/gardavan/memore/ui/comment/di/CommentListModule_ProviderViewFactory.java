/*
 * Supplies the ICommentListView from a CommentListModule. Each get() calls module.providerView()
 * again, and create() wraps the constructor.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.ui.comment.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProviderViewFactory implements Factory<CommentListContract.ICommentListView> {
  private final CommentListModule module;

  public CommentListModule_ProviderViewFactory(CommentListModule module) {
    // This null check holds only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentListContract.ICommentListView get() {
    // If the module hands back null, a NullPointerException carrying this message is thrown.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentListContract.ICommentListView> create(CommentListModule module) {
    return new CommentListModule_ProviderViewFactory(module);
  }
}
