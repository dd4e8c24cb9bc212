/*
 * Supplies SignUpPresenter instances to the dependency-injection graph. Each get() takes the view,
 * both services and the experience id from their providers, constructs a new presenter, runs it
 * through the members injector and returns it. create is a static shortcut for the constructor.
 */
package cn.gardavan.memore.ui.experience_signup;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;
  private final Provider<SignUpContract.ISignUpView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<Integer> idProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<SignUpContract.ISignUpView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // stored unchecked.
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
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
  public SignUpPresenter get() {
    // A new presenter is built on every call; the Integer from idProvider is unboxed to int, so a
    // null id throws NullPointerException.
    return MembersInjectors.injectMembers(
        signUpPresenterMembersInjector,
        new SignUpPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idProvider.get()));
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<SignUpContract.ISignUpView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    return new SignUpPresenter_Factory(
        signUpPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idProvider);
  }
}
