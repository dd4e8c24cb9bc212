/*
 * Builds the message screen's object graph with Dagger. MessageModule supplies the view and a
 * BaseComponent supplies the API and cache services; both feed a MessagePresenter factory, which
 * the activity's members injector uses. The Builder must receive the module and the base component
 * before build(). initialize then creates every provider once, in dependency order, and inject
 * hands an activity to the members injector, which obtains a presenter from the factory.
 */
package cn.gardavan.memore.ui.message.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.message.MessageActivity;
import cn.gardavan.memore.ui.message.MessageActivity_MembersInjector;
import cn.gardavan.memore.ui.message.MessageContract;
import cn.gardavan.memore.ui.message.MessagePresenter;
import cn.gardavan.memore.ui.message.MessagePresenter_Factory;
import cn.gardavan.memore.ui.message.MessagePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.IMessageView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create();

    // DoubleCheck keeps the first value it gets, so the view is provided once per component,
    // matching its activity scope.
    this.providerViewProvider =
        DoubleCheck.provider(MessageModule_ProviderViewFactory.create(builder.messageModule));

    // Each get() asks the base component again and throws NullPointerException with this message
    // if it returns null; nothing is cached.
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

    // This provider is unscoped, so each request builds a new presenter. It must be created after
    // the three providers it takes, since they are read from the fields at this point.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            messagePresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    // Depends on the presenter provider just assigned, so it has to come last.
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public MessageComponent build() {
      // Both dependencies are required; a missing one fails here with an IllegalStateException
      // naming its class.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // Null is rejected at once with NullPointerException instead of waiting for build().
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
