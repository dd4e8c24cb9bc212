/*
 * Builds the mine screen's injection graph from a MineModule and a MainComponent, both of which
 * the Builder demands before build succeeds. initialize wires the providers in dependency order:
 * the view comes from the module, while the API and cache services are fetched from the parent
 * component on every request. The presenter factory takes all of these plus a members injector,
 * and inject hands the fragment to an injector that pulls a presenter from that factory. Only the
 * view is cached, so each inject call builds a new presenter.
 */
package cn.gardavan.memore.ui.main_mine.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_mine.MineContract;
import cn.gardavan.memore.ui.main_mine.MineFragment;
import cn.gardavan.memore.ui.main_mine.MineFragment_MembersInjector;
import cn.gardavan.memore.ui.main_mine.MinePresenter;
import cn.gardavan.memore.ui.main_mine.MinePresenter_Factory;
import cn.gardavan.memore.ui.main_mine.MinePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
	private Provider<MineContract.IMineView> providerViewProvider;

	private Provider<APIService> apiProvider;

	private Provider<CacheService> cacheProvider;

	private Provider<MinePresenter> minePresenterProvider;

	private MembersInjector<MinePresenter> minePresenterMembersInjector;

	private MembersInjector<MineFragment> mineFragmentMembersInjector;

	private DaggerMineComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each factory captures the provider fields as they are at the moment it is
	 * created, so moving a line above its dependencies would hand the factory null.
	 */
	private void initialize(final Builder builder) {
		this.minePresenterMembersInjector = MinePresenter_MembersInjector.create();
		// DoubleCheck keeps the first result, so providerView is called at most once per component
		// instance.
		this.providerViewProvider =
		    DoubleCheck.provider(MineModule_ProviderViewFactory.create(builder.mineModule));
		// The parent component is read from the builder once; each get() then asks it again and
		// fails fast with the message below if it returns null.
		this.apiProvider = new Factory<APIService>() {
			private final MainComponent mainComponent = builder.mainComponent;

			@Override
			public APIService get() {
				return Preconditions.checkNotNull(
				    mainComponent.api(),
				    "Cannot return null from a non-@Nullable component method");
			}
		};
		this.cacheProvider = new Factory<CacheService>() {
			private final MainComponent mainComponent = builder.mainComponent;

			@Override
			public CacheService get() {
				return Preconditions.checkNotNull(
				    mainComponent.cache(),
				    "Cannot return null from a non-@Nullable component method");
			}
		};
		// There is no DoubleCheck wrapper here, so every get() on this provider builds a fresh
		// MinePresenter.
		this.minePresenterProvider =
		    MinePresenter_Factory.create(
		        minePresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
		this.mineFragmentMembersInjector =
		    MineFragment_MembersInjector.create(minePresenterProvider);
	}

	@Override
	public void inject(MineFragment activity) {
		mineFragmentMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private MineModule mineModule;

		private MainComponent mainComponent;

		private Builder() {}

		/**
		 * Both setters already reject null, so these checks only trip when a setter was never
		 * called.
		 */
		public MineComponent build() {
			if (mineModule == null) {
				throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
			}
			if (mainComponent == null) {
				throw new IllegalStateException(
				    MainComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerMineComponent(this);
		}

		public Builder mineModule(MineModule mineModule) {
			this.mineModule = Preconditions.checkNotNull(mineModule);
			return this;
		}

		public Builder mainComponent(MainComponent mainComponent) {
			this.mainComponent = Preconditions.checkNotNull(mainComponent);
			return this;
		}
	}
}
