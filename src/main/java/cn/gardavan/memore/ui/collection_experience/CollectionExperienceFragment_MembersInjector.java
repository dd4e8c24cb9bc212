/*
 * Fills a CollectionExperienceFragment's presenter from a provider. It rejects a null target, then
 * delegates to the base child-fragment injector, which sets the field that class declares.
 */
package cn.gardavan.memore.ui.collection_experience;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 创建自动注入
 *
 */
public final class CollectionExperienceFragment_MembersInjector implements MembersInjector<CollectionExperienceFragment> {
  @SuppressWarnings("deprecation")
  private final Provider<CollectionExperiencePresenter> mPresenterProvider;

  public CollectionExperienceFragment_MembersInjector(Provider<CollectionExperiencePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionExperienceFragment> create(Provider<CollectionExperiencePresenter> mPresenterProvider) {
    return new CollectionExperienceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionExperienceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is supplied by mPresenterProvider at injection time.
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
