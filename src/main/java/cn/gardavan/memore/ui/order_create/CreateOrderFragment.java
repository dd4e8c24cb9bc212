/*
 * Shows the order: an address row plus commodity rows from the presenter's adapter, the freight
 * line, a balance field and the payable price. Setup shows the goods total, marks freight as free
 * until the server answers, and asks the presenter for freight and balance. Each edit of the
 * balance field is checked against the balance and the order total before becoming the deduction
 * that setPrice subtracts. The button sends the typed amount and the goods total to the presenter
 * to create the order.
 */
package cn.gardavan.memore.ui.order_create;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

import java.util.Locale;

public class CreateOrderFragment extends BaseFragment<CreateOrderActivity, CreateOrderPresenter> implements CreateOrderContract.ICreateOrderView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.tv_fund)
    TextView tvFund;
    @BindView(R.id.et_fund)
    EditText etFund;
    @BindView(R.id.priceText)
    TextView priceText;

    /**
     * Holds goods total plus freight while an edit is checked, and the goods total alone when
     * ordering.
     */
    private float total;
    /** the typed deduction that the shown total takes off */
    private float discount;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        mActivity.setSupportActionBar(toolbar);
        recycler.setLayoutManager(new LinearLayoutManager(context()));
        recycler.setAdapter(mPresenter.getAdapter());
        // Adds 16 dp below the first row, which is the address row, to set it apart from the
        // commodities.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.bottom = UIUtil.dipToPx(context(), 16);
                }
            }
        });

        priceText.setText(StringUtil.format2RMB(mPresenter.getTotalPrice()));

        // Shows the zero-freight label until requestFreight reports a real value.
        setFreight(0);

        mPresenter.requestFreight();

        mPresenter.requestFund();

        etFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                Float f=0.0f;
                // a cleared or refused amount deducts nothing
                discount = 0;
                // Redrawing the full total first means a rejected entry leaves the undiscounted
                // price on screen.
                setPrice(mPresenter.getTotalPrice() + mPresenter.getFreight());
                if(!TextUtils.isEmpty(str)){
                    try {
                        f = Float.parseFloat(str);
                        // getOwnDiscount parses the balance inside this try, so a bad balance or
                        // bad input both end in the format-error tip.
                        if(f>mPresenter.getOwnDiscount()){
                            TipsError("可用金额不足");
                            return;
                        }
                    } catch (Exception e) {
                        TipsError("输入格式错误");
                        return;
                    }

                    // Example: goods 28, freight 10, typed 5 gives total 38, so discount becomes 5
                    // and the price shows 33.
                    total = mPresenter.getTotalPrice() + mPresenter.getFreight();
                    if (total < f) {
                        TipsError("可抵扣金额超出预付金额");
                    } else {
                        discount = f;
                        setPrice(total);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_createorder;
    }


    @OnClick(R.id.btn)
    public void onClick() {
        // An order needs a selected address; without one only the tip is shown.
        if (mPresenter.getmAddress() == null) {
            TipsError("选择收货人");
        } else {
            String s = etFund.getText().toString();
            Float f=0f;
            if(!TextUtils.isEmpty(s)){
                try {
                    f = Float.parseFloat(s);
                } catch (Exception e) {
                    TipsError("输入格式错误");
                    return;
                }
                if(f>mPresenter.getOwnDiscount()){
                    TipsError("可用金额不足");
                    return;
                }
            }
            // Only the goods total is passed because createOrder adds the freight itself.
            total = mPresenter.getTotalPrice();
            mPresenter.payment(f, total);
        }

    }

    @Override
    public void setFreight(float freight) {
        String feight;
        // A freight of 0 and of -1 each map to a fixed label; any other value is shown as yuan.
        if (freight == 0) {
            feight = "包邮";
        } else if (freight == -1) {
            feight = "到付";
        } else {
            // %.0f rounds half up, so a freight of 12.5 shows as ￥13.
            feight = String.format(Locale.CHINA, "￥%.0f", freight);
        }
        this.freight.setText("运费：".concat(feight));
    }

    @Override
    public void setPrice(float price) {
        // Every price shown goes through here, so the current deduction is always taken off; 38
        // with discount 5 shows 33.
        priceText.setText(StringUtil.format2RMB(price - discount));
    }

    @Override
    public void showDiscount(String ownDiscount) {
        tvFund.setText(ownDiscount);
    }
}
