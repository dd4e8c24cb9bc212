package cn.gardavan.memore.ui.ticket;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class TicketFragment extends BaseFragment<TicketActivity, TicketPresenter> implements TicketContract.ITicketView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ticket)
    TextView ticket;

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

    @Override
    public void showTicket(String ticket) {
        this.ticket.setText(ticket);
    }
}
