/*
 * Builds the message list screen's object graph with Dagger. MessageListModule supplies the list
 * view and a BaseComponent supplies the API and cache services; these feed a MessageListPresenter
 * factory used by the activity's members injector. build() refuses to run until both the module
 * and the base component are set. initialize then creates each provider once, in dependency order,
 * and inject passes the activity to the members injector.
 */
package cn.gardavan.memore.ui.message.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.message.MessageListActivity;
import cn.gardavan.memore.ui.message.MessageListActivity_MembersInjector;
import cn.gardavan.memore.ui.message.MessageListContract;
import cn.gardavan.memore.ui.message.MessageListPresenter;
import cn.gardavan.memore.ui.message.MessageListPresenter_Factory;
import cn.gardavan.memore.ui.message.MessageListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageListComponent implements MessageListComponent {
  private Provider<MessageListContract.IMessageListView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<MessageListPresenter> messageListPresenterMembersInjector;

  private Provider<MessageListPresenter> messageListPresenterProvider;

  private MembersInjector<MessageListActivity> messageListActivityMembersInjector;

  private DaggerMessageListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.messageListPresenterMembersInjector = MessageListPresenter_MembersInjector.create();

    // DoubleCheck caches the view after the first call, so one view instance is shared for the
    // component's lifetime.
    this.providerViewProvider =
        DoubleCheck.provider(
            MessageListModule_ProviderViewFactory.create(builder.messageListModule));

    // Delegates to the base component on every get() without caching, and turns a null result into
    // a NullPointerException with this message.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same delegation as the API provider, for the cache service.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped, so a new presenter is built per request. It is assigned after its inputs because
    // it captures the providers' current field values.
    this.messageListPresenterProvider =
        MessageListPresenter_Factory.create(
            messageListPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    // Created last because it depends on the presenter provider above.
    this.messageListActivityMembersInjector =
        MessageListActivity_MembersInjector.create(messageListPresenterProvider);
  }

  @Override
  public void inject(MessageListActivity activity) {
    messageListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageListModule messageListModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public MessageListComponent build() {
      // The module is required; without it build fails with IllegalStateException naming the
      // module class.
      if (messageListModule == null) {
        throw new IllegalStateException(
            MessageListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageListComponent(this);
    }

    public Builder messageListModule(MessageListModule messageListModule) {
      // A null argument is rejected here with NullPointerException, not deferred to build().
      this.messageListModule = Preconditions.checkNotNull(messageListModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
