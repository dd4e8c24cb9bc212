/*
 * Builds a fresh CommentListPresenter on each get() call. It pulls the view, both services and the
 * id array from their providers, then runs the members injector on the new instance. The id array
 * is passed as the constructor's varargs.
 */
package cn.gardavan.memore.ui.comment;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.CommentListContract.ICommentListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final MembersInjector<CommentListPresenter> commentListPresenterMembersInjector;

  private final Provider<ICommentListView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<int[]> idsProvider;

  public CommentListPresenter_Factory(
      MembersInjector<CommentListPresenter> commentListPresenterMembersInjector,
      Provider<ICommentListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get().
    assert commentListPresenterMembersInjector != null;
    this.commentListPresenterMembersInjector = commentListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert idsProvider != null;
    this.idsProvider = idsProvider;
  }

  @Override
  public CommentListPresenter get() {
    // injectMembers returns the same instance it was given, so the presenter comes back already
    // injected.
    return MembersInjectors.injectMembers(
        commentListPresenterMembersInjector,
        new CommentListPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idsProvider.get()));
  }

  /**
   * Static entry point that only wraps the arguments in a new factory.
   */
  public static Factory<CommentListPresenter> create(
      MembersInjector<CommentListPresenter> commentListPresenterMembersInjector,
      Provider<ICommentListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    return new CommentListPresenter_Factory(
        commentListPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idsProvider);
  }
}
