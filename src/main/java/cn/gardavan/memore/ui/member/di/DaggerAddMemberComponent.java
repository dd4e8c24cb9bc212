package cn.gardavan.memore.ui.member.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.member.AddMemberActivity;
import cn.gardavan.memore.ui.member.AddMemberActivity_MembersInjector;
import cn.gardavan.memore.ui.member.AddMemberContract;
import cn.gardavan.memore.ui.member.AddMemberPresenter;
import cn.gardavan.memore.ui.member.AddMemberPresenter_Factory;
import cn.gardavan.memore.ui.member.AddMemberPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires up the add-member screen. The presenter is built from the module's view and from services
 * taken from BaseComponent.
 */
public final class DaggerAddMemberComponent implements AddMemberComponent {
  private Provider<AddMemberContract.IAddMemberView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<AddMemberPresenter> addMemberPresenterProvider;

  private MembersInjector<AddMemberPresenter> addMemberPresenterMembersInjector;

  private MembersInjector<AddMemberActivity> addMemberActivityMembersInjector;

  private DaggerAddMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider must exist before a later provider takes it as an argument.
   */
  private void initialize(final Builder builder) {

    this.addMemberPresenterMembersInjector = AddMemberPresenter_MembersInjector.create();

    // Scoped, so the view is read from the module once and reused for as long as this component
    // lives.
    this.providerViewProvider =
        DoubleCheck.provider(AddMemberModule_ProviderViewFactory.create(builder.addMemberModule));

    // Not cached. Every get asks BaseComponent again and throws NullPointerException if it returns
    // null.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped, so every get builds a new presenter and runs its field injection after
    // construction.
    this.addMemberPresenterProvider =
        AddMemberPresenter_Factory.create(
            addMemberPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.addMemberActivityMembersInjector =
        AddMemberActivity_MembersInjector.create(addMemberPresenterProvider);
  }

  @Override
  public void inject(AddMemberActivity addMemberActivity) {
    addMemberActivityMembersInjector.injectMembers(addMemberActivity);
  }

  public static final class Builder {
    private AddMemberModule addMemberModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * The module and BaseComponent are both required. A missing one throws IllegalStateException
     * here rather than later, at injection time.
     */
    public AddMemberComponent build() {
      if (addMemberModule == null) {
        throw new IllegalStateException(AddMemberModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException.
     */
    public Builder addMemberModule(AddMemberModule addMemberModule) {
      this.addMemberModule = Preconditions.checkNotNull(addMemberModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
