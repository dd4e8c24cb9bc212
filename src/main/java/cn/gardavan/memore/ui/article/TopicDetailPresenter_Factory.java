/*
 * Creates TopicDetailPresenter objects for Dagger. Each get asks the view, API, cache and id
 * providers for a value and builds the presenter with them in that order. It returns the presenter
 * after the members injector has run on it. create wraps the constructor for use when the
 * component is built.
 */
package cn.gardavan.memore.ui.article;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicDetailPresenter_Factory
    implements Factory<TopicDetailPresenter> {
  private final MembersInjector<TopicDetailPresenter>
      topicDetailPresenterMembersInjector;

  private final Provider<TopicDetailContract.ITopicDetailView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * The Integer from this provider is unboxed into the constructor's int parameter, so a null
   * value would throw NullPointerException in get.
   */
  private final Provider<Integer> idProvider;

  public TopicDetailPresenter_Factory(
      MembersInjector<TopicDetailPresenter>
          topicDetailPresenterMembersInjector,
      Provider<TopicDetailContract.ITopicDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    // Checked only when assertions are enabled; without them, a null provider fails later when get
    // is called.
    assert topicDetailPresenterMembersInjector != null;
    this.topicDetailPresenterMembersInjector = topicDetailPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert idProvider != null;
    this.idProvider = idProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    // Each call builds a new presenter and calls every provider again; nothing is cached in this
    // factory.
    return MembersInjectors.injectMembers(
        topicDetailPresenterMembersInjector,
        new TopicDetailPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idProvider.get()));
  }

  public static Factory<TopicDetailPresenter> create(
      MembersInjector<TopicDetailPresenter>
          topicDetailPresenterMembersInjector,
      Provider<TopicDetailContract.ITopicDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    return new TopicDetailPresenter_Factory(
        topicDetailPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idProvider);
  }
}
