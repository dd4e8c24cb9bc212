/*
 * Builds a fresh PublishCommentPresenter on each get() call. It pulls the view, both services and
 * the CommentType from their providers, then runs the members injector on the instance. create()
 * only wraps its arguments in a new factory. The asserts in the constructor run only when
 * assertions are enabled.
 */
package cn.gardavan.memore.ui.comment;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.PublishCommentContract.IPublishCommentView;
import cn.gardavan.memore.ui.comment.model.CommentType;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishCommentPresenter_Factory implements Factory<PublishCommentPresenter> {
  private final MembersInjector<PublishCommentPresenter> publishCommentPresenterMembersInjector;

  private final Provider<IPublishCommentView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Supplies the CommentType that PublishCommentActivity reads from its intent and places in the
   * module.
   */
  private final Provider<CommentType> typeProvider;

  public PublishCommentPresenter_Factory(
      MembersInjector<PublishCommentPresenter> publishCommentPresenterMembersInjector,
      Provider<IPublishCommentView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CommentType> typeProvider) {
    assert publishCommentPresenterMembersInjector != null;
    this.publishCommentPresenterMembersInjector = publishCommentPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert typeProvider != null;
    this.typeProvider = typeProvider;
  }

  @Override
  public PublishCommentPresenter get() {
    // The presenter comes back already injected, since injectMembers returns the instance it was
    // given.
    return MembersInjectors.injectMembers(
        publishCommentPresenterMembersInjector,
        new PublishCommentPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            typeProvider.get()));
  }

  public static Factory<PublishCommentPresenter> create(
      MembersInjector<PublishCommentPresenter> publishCommentPresenterMembersInjector,
      Provider<IPublishCommentView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CommentType> typeProvider) {
    return new PublishCommentPresenter_Factory(
        publishCommentPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        typeProvider);
  }
}
