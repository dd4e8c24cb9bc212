/*
 * Wires a TasteFragment to its presenter for one fragment. Builder collects a TasteModule, which
 * supplies the view, and a MainComponent, which supplies the API and cache services. initialize
 * then chains providers so that each fragment injection builds a TastePresenter from the view, API
 * and cache. The providers are fields shared by every inject call on this component.
 */
package cn.gardavan.memore.ui.main_taste.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_taste.TasteContract;
import cn.gardavan.memore.ui.main_taste.TasteFragment;
import cn.gardavan.memore.ui.main_taste.TasteFragment_MembersInjector;
import cn.gardavan.memore.ui.main_taste.TastePresenter;
import cn.gardavan.memore.ui.main_taste.TastePresenter_Factory;
import cn.gardavan.memore.ui.main_taste.TastePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTasteComponent implements TasteComponent {
  /**
   * DoubleCheck caches the first result, so every presenter built by this component receives the
   * same view instance.
   */
  private Provider<TasteContract.ITasteView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<TastePresenter> tastePresenterProvider;

  private MembersInjector<TastePresenter> tastePresenterMembersInjector;

  private MembersInjector<TasteFragment> tasteFragmentMembersInjector;

  private DaggerTasteComponent(Builder builder) {
    // This is only checked when assertions are enabled; build already refuses a Builder with
    // missing parts.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the presenter factory needs the members injector and all three providers,
   * and the fragment injector needs the presenter provider, so each must be assigned before it is
   * passed on.
   */
  private void initialize(final Builder builder) {

    this.tastePresenterMembersInjector = TastePresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            TasteModule_ProviderViewFactory.create(builder.tasteModule));

    // The API service is not stored here; each get asks mainComponent again and throws if it
    // returns null.
    this.apiProvider =
        new Factory<APIService>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                mainComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Works like apiProvider but for the cache service, with the same null check on every get.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is a plain factory, not wrapped in DoubleCheck, so each request yields a new
    // TastePresenter.
    this.tastePresenterProvider =
        TastePresenter_Factory.create(
            tastePresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.tasteFragmentMembersInjector = TasteFragment_MembersInjector.create(tastePresenterProvider);
  }

  @Override
  public void inject(TasteFragment activity) {
    tasteFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private TasteModule tasteModule;

    private Builder() {}

    /**
     * Both the module and the parent component are required; whichever is missing is named in the
     * IllegalStateException.
     */
    public TasteComponent build() {
      if (tasteModule == null) {
        throw new IllegalStateException(TasteModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTasteComponent(this);
    }

    public Builder tasteModule(TasteModule tasteModule) {
      // A null module is rejected here, before build ever checks for it.
      this.tasteModule = Preconditions.checkNotNull(tasteModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
