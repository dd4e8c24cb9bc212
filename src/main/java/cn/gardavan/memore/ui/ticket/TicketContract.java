/*
 * Declares the ticket view: showing the ticket string and marking it checked in with a time.
 */
package cn.gardavan.memore.ui.ticket;

import cn.valrarix.lib.mvp.IContract;

public interface TicketContract {

    interface ITicketView extends IContract.IView<TicketPresenter> {
        void showTicket(String ticket);

        void showCheckedIn(String checkInTime);
    }
}
