/*
 * Holds the view, name and order number handed in by the caller and exposes each one as an
 * activity-scoped binding. The object graph can then supply these values without creating them;
 * nothing here checks them for null.
 */
package cn.gardavan.memore.ui.ticket.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.ticket.TicketContract;

import dagger.Module;
import dagger.Provides;

/**
 * 门票
 */
@Module
public class TicketModule {
    private TicketContract.ITicketView mView;
    private final String name;
    private final String orderNum;

    public TicketModule(TicketContract.ITicketView view, String name, String orderNum) {
        this.mView = view;
        this.name = name;
        this.orderNum = orderNum;
    }

    @ActivityScope
    @Provides
    public TicketContract.ITicketView providerView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public String providerName() {
        return this.name;
    }

    @ActivityScope
    @Provides
    public String providerOrderNum() {
        return this.orderNum;
    }
}
