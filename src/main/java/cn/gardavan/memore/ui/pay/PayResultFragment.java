/*
 * Shows the outcome of a payment for one order and lets the user move on to that order's details.
 * On setup the fragment installs its toolbar and fills the bound views from the PayOrder held by
 * the presenter. It mixes that order with the success flag, message and payment mode taken from
 * the launching intent. The order's Type picks between a person-count layout and a quantity
 * layout, and the completion button hands the order's id and type to the order detail screen.
 */
package cn.gardavan.memore.ui.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import java.util.List;

public class PayResultFragment extends BaseFragment<PayResultActivity, PayResultPresenter> implements PayResultContract.IPayResultView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_mode_title)
    TextView payModeTitle;
    @BindView(R.id.nameTitle)
    TextView nameTitle;
    @BindView(R.id.countNumber)
    TextView countNumber;
    @BindView(R.id.other_service)
    TextView otherService;
    @BindView(R.id.other_service_layout)
    TableRow otherServiceLayout;


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_payresult;
    }


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The toolbar becomes the support action bar before updateUi runs. The order must already
        // be on the presenter, since updateUi reads its fields without a null check.
        this.mActivity.setSupportActionBar(toolbar);
        updateUi(mPresenter.getPayOrder());
    }

    private void updateUi(PayOrder mPayOrder) {
        // Missing extras fall back to failure (false) and payment mode 1.
        boolean isSuccess = intent().getBooleanExtra("booleanValue", false);
        String msg = intent().getStringExtra("result_msg");
        int paymode = intent().getIntExtra("pay_mode", 1);

        payResult.setText(msg);
        // The text color and the leading icon both follow isSuccess: the first color and the paid
        // icon on success, and the second color and the failed icon otherwise.
        payResult.setTextColor(Color.parseColor(isSuccess ? "#0ba29a" : "#f85858"));
        payResult.setCompoundDrawablesWithIntrinsicBounds(isSuccess ? R.mipmap.ic_paid : R.mipmap.ic_paid_defeated, 0, 0, 0);
        orderNo.setText(mPayOrder.OrderNo);
        name.setText(getName(mPayOrder.Name));
        // Every 'T' in the order time becomes a space, so a date and time joined by 'T' prints
        // with a blank between them.
        createTime.setText(mPayOrder.OrderTime.replace('T', ' '));

        // Type 1 shows a person count, so Count 3 gives "3人", and it reveals the extra-service row
        // with empty text. Any other type hides that row and shows "×3".
        if (mPayOrder.Type == 1) {
            nameTitle.setText("活动名称:");
            count.setText(mPayOrder.Count + "人");
            countNumber.setText("人数:");
            otherServiceLayout.setVisibility(View.VISIBLE);
            otherService.setText("");
        } else {
            otherServiceLayout.setVisibility(View.GONE);
            nameTitle.setText("商品名称");
            count.setText("×" + mPayOrder.Count);
            countNumber.setText("数量:");
        }
        // Only mode 1 gets the first payment label and icon. Every other value, including
        // unexpected ones, falls to the second.
        if (paymode == 1) {
            payModeTitle.setText("支付宝支付");
            payModeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zhifubao_64, 0, 0, 0);
        } else {
            payModeTitle.setText("微信支付");
            payModeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_weixin_64, 0, 0, 0);
        }
        price.setText(StringUtil.format2RMB(mPayOrder.Amount));
    }

    /**
     * Puts each entry on its own line, including a trailing newline, so ["A", "B"] becomes
     * "A\nB\n". When ListUtil.isEmpty holds, it returns an empty string.
     */
    private String getName(List<String> name) {
        if (ListUtil.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : name) {
            sb.append(str).append("\n");
        }
        return sb.toString();
    }

    @OnClick(R.id.btn_complete_pay)
    public void onClick() {
        // Passes the order's Id and Type as the "intentId" and "orderType" extras. Both are read
        // from the presenter's single PayOrder.
        Intent intent = new Intent();
        intent.putExtra("intentId", mPresenter.getPayOrder().Id);
        intent.putExtra("orderType", mPresenter.getPayOrder().Type);
        startActivity(intent, OrderDetailActivity.class, true);
    }
}
