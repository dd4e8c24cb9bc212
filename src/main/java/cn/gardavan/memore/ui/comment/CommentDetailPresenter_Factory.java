/*
 * Creates CommentDetailPresenter instances. Each get pulls a value from every provider, calls the
 * constructor with the view, API service, cache service, comment and type, and then runs the
 * presenter's members injector on the new object before returning it. Nothing is cached here, so
 * every get builds a new presenter. create is a static shorthand for the constructor.
 */
package cn.gardavan.memore.ui.comment;

import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentDetailPresenter_Factory
    implements Factory<CommentDetailPresenter> {
  private final MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector;

  private final Provider<CommentDetailContract.ICommentDetailView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<Comment> commentProvider;

  /**
   * Unboxed into the constructor's int parameter, so a null from this provider would throw
   * NullPointerException.
   */
  private final Provider<Integer> typeProvider;

  public CommentDetailPresenter_Factory(
      MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector,
      Provider<CommentDetailContract.ICommentDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Comment> commentProvider,
      Provider<Integer> typeProvider) {
    // These checks only run with assertions enabled; otherwise a null provider surfaces later,
    // when get calls it.
    assert commentDetailPresenterMembersInjector != null;
    this.commentDetailPresenterMembersInjector = commentDetailPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert commentProvider != null;
    this.commentProvider = commentProvider;
    assert typeProvider != null;
    this.typeProvider = typeProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    // Members injection runs after construction, so the constructor cannot rely on anything the
    // injector sets.
    return MembersInjectors.injectMembers(
        commentDetailPresenterMembersInjector,
        new CommentDetailPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            commentProvider.get(),
            typeProvider.get()));
  }

  public static Factory<CommentDetailPresenter> create(
      MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector,
      Provider<CommentDetailContract.ICommentDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Comment> commentProvider,
      Provider<Integer> typeProvider) {
    return new CommentDetailPresenter_Factory(
        commentDetailPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        commentProvider,
        typeProvider);
  }
}
