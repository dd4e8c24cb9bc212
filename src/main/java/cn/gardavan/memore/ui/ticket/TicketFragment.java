/*
 * Ticket screen view: on setup it shows the title from the intent and asks the presenter for the
 * check-in detail, then displays the ticket and check-in state the presenter reports.
 */
package cn.gardavan.memore.ui.ticket;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class TicketFragment extends BaseFragment<TicketActivity, TicketPresenter> implements TicketContract.ITicketView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ticket)
    TextView ticket;
    @BindView(R.id.check_in)
    Button checkIn;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        name.setText(intent().getStringExtra("titleName"));
        mPresenter.requestCheckInDetail();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_ticket;
    }

    @OnClick(R.id.check_in)
    public void onClick() {
        // Sends whatever the ticket field holds at tap time, which showTicket fills once the
        // detail arrives.
        mPresenter.doCheckIn(ticket.getText().toString());
    }

    @Override
    public void showTicket(String ticket) {
        this.ticket.setText(ticket);
    }

    @Override
    public void showCheckedIn(String checkInTime) {
        checkIn.setEnabled(false);
        // Disabling keeps the check-in from being sent twice; the 'T' between date and time is
        // shown as a space.
        checkIn.setText("已检票 " + checkInTime.replace('T', ' '));
    }
}
