/*
 * Builds SettingPresenter instances for the injection graph: each get() pulls the view, API
 * service and cache service from their providers, constructs a fresh presenter and runs the
 * members injector on it. Nothing is cached here, so every call yields a new presenter.
 */
package cn.gardavan.memore.ui.setting;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.ISettingView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.ISettingView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null surfaces later as a NullPointerException inside get().
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Construction comes first and member injection second, so members set by the injector are not
   * yet available inside the constructor.
   */
  @Override
  public SettingPresenter get() {  
    return MembersInjectors.injectMembers(
      settingPresenterMembersInjector, new SettingPresenter(
          mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same four arguments in the same order.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.ISettingView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
