/*
 * Exposes TicketModule.providerView() as a Factory, asking the module afresh on every get() and
 * keeping only the module reference.
 */
package cn.gardavan.memore.ui.ticket.di;

import cn.gardavan.memore.ui.ticket.TicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketModule_ProviderViewFactory implements Factory<TicketContract.ITicketView> {
  private final TicketModule module;

  public TicketModule_ProviderViewFactory(TicketModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TicketContract.ITicketView get() {
    // A null from the module is converted into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketContract.ITicketView> create(TicketModule module) {
    return new TicketModule_ProviderViewFactory(module);
  }
}
