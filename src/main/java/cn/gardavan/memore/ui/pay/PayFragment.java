/*
 * Shows the order number and formatted total held by the presenter and installs its toolbar as the
 * activity's action bar. Tapping the button opens a payment-mode dialog.
 */
package cn.gardavan.memore.ui.pay;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.dialog.PayModeDialog;

public class PayFragment extends BaseFragment<PayActivity, PayPresenter> implements PayContract.IPayView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.price)
    TextView price;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        orderNo.setText(mPresenter.getOrderNo());
        price.setText(StringUtil.format2RMB(mPresenter.getTotalPrice()));
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // The presenter implements the dialog's result listener interface and is passed in here.
        new PayModeDialog(context(), mPresenter).show();
    }
}
