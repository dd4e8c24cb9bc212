/*
 * Declares the activity-scoped component that injects TicketActivity, taking its bindings from
 * TicketModule and from the services BaseComponent exposes.
 */
package cn.gardavan.memore.ui.ticket.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.ticket.TicketActivity;

import dagger.Component;

/**
 * 门票
 */

@ActivityScope
@Component(
    modules = TicketModule.class,
    dependencies = BaseComponent.class
)
public interface TicketComponent {
    void inject(TicketActivity activity);
}
