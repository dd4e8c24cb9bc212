/*
 * Shows the refund address and collects the express company name and express number for a return.
 * On setup it makes its toolbar the activity's action bar and asks the presenter to load the
 * address, which comes back through notifyUi. The commit button sends both text fields to the
 * presenter.
 */
package cn.gardavan.memore.ui.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.express.model.RefundAddress;

public class InputExpressFragment extends BaseFragment<InputExpressActivity, InputExpressPresenter>
        implements InputExpressContract.IInputExpressView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.express_name)
    EditText expressName;
    @BindView(R.id.express_no)
    EditText expressNo;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mPresenter.getRefundAddressData();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_inputexpress;
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Both texts are sent as typed, with no trimming or empty check, so blank fields go into
        // the request.
        String expName = expressName.getText().toString();
        String expNo = expressNo.getText().toString();
        mPresenter.commit(expName, expNo);
    }

    @Override
    public void notifyUi(RefundAddress refundAddress) {
        // Called on the main thread, since the presenter observes its results there.
        address.setText(refundAddress.ShipAddress);
        name.setText(refundAddress.Consignee);
        phone.setText(refundAddress.phoneNo);
        info.setText(refundAddress.Note);
    }
}
