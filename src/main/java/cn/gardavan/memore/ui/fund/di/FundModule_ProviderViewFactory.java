/*
 * Adapts FundModule.providerView to a Dagger Factory; DaggerFundComponent wraps it so the module
 * is asked once.
 */
package cn.gardavan.memore.ui.fund.di;

import cn.gardavan.memore.ui.fund.FundContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FundModule_ProviderViewFactory implements Factory<FundContract.IFundView> {
  private final FundModule module;

  public FundModule_ProviderViewFactory(FundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FundContract.IFundView get() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FundContract.IFundView> create(FundModule module) {
    return new FundModule_ProviderViewFactory(module);
  }
}
