/*
 * Supplies the module's name by reading it from the TicketModule on every get call. It throws a
 * NullPointerException if the module holds null; create is a static shortcut for the constructor.
 */
package cn.gardavan.memore.ui.ticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketModule_ProviderNameFactory implements Factory<String> {
  private final TicketModule module;

  public TicketModule_ProviderNameFactory(TicketModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providerName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(TicketModule module) {
    return new TicketModule_ProviderNameFactory(module);
  }
}
