/*
 * Shows the confirmed sign-up order and starts payment. On setup it installs the toolbar as the
 * activity's action bar and asks the presenter to load the order. The presenter calls back
 * updateUi to fill the seven TextViews, and the pay button hands control back to the presenter.
 */
package cn.gardavan.memore.ui.experience_confirm;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class ExperienceConfirmSignUpFragment extends BaseFragment<ExperienceConfirmSignUpActivity, ExperienceConfirmSignUpPresenter>
        implements ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.members)
    TextView members;
    @BindView(R.id.primary_contact)
    TextView primaryContact;
    @BindView(R.id.other_service)
    TextView otherService;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.total_price)
    TextView totalPrice;

    /**
     * showOrder calls updateUi synchronously, so the views are filled before this method returns.
     * The toolbar is set first so the back icon appears whether or not parsing succeeds.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        mActivity.setSupportActionBar(toolbar);
        mPresenter.showOrder();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_experience_confirm_signup;
    }

    /**
     * Each argument goes straight into its TextView, unchanged.
     */
    @Override
    public void updateUi(String orderNo, String members, String primary, String otherService, String price, String discount, String total) {
        this.orderNo.setText(orderNo);
        this.members.setText(members);
        this.primaryContact.setText(primary);
        this.otherService.setText(otherService);
        this.price.setText(price);
        this.discount.setText(discount);
        this.totalPrice.setText(total);
    }

    /**
     * The pay button relies on the orderNo and total saved by showOrder.
     */
    @OnClick(R.id.pay)
    public void onClick() {
        mPresenter.pay();
    }
}
