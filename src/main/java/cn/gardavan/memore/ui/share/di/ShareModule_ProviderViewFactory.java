/*
 * Supplies the share view to the graph by asking ShareModule.providerView() anew on every get();
 * create is a static alias for the constructor.
 */
package cn.gardavan.memore.ui.share.di;

import cn.gardavan.memore.ui.share.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProviderViewFactory implements Factory<ShareContract.IShareView> {
  private final ShareModule module;

  public ShareModule_ProviderViewFactory(ShareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareContract.IShareView get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareContract.IShareView> create(ShareModule module) {
    return new ShareModule_ProviderViewFactory(module);
  }
}
