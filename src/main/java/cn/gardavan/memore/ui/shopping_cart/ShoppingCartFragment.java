/*
 * Draws the cart screen and turns taps into presenter calls. Setup wires the toolbar and attaches
 * the presenter's adapter to the list before requesting the cart, because the request's callback
 * uses that adapter and its list. One flag switches between two modes. In shopping mode the bottom
 * button opens order creation with the checked items. In editing mode it deletes them. The
 * presenter leaves editing mode by calling changeDone once the server accepts the edits.
 */
package cn.gardavan.memore.ui.shopping_cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.order_create.CreateOrderActivity;

import com.alibaba.fastjson.JSON;

/**
 * 购物车
 */

public class ShoppingCartFragment extends BaseFragment<ShoppingCartActivity, ShoppingCartPresenter> implements
        ShoppingCartContract.IShoppingCartView {

    @BindView(R.id.all_select)
    CheckedTextView allSelect;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Mirrors the select-all checkbox; it flips on each tap and is also set through setAllCheck
     * when the presenter's onAllCheck fires.
     */
    private boolean isAllChecked;
    /**
     * True from the edit button press until changeDone runs after a successful save.
     */
    private boolean isEditing;
    @BindView(R.id.right_button)
    TextView rightButton;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setTitle("购物车");
        mActivity.setSupportActionBar(toolbar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mPresenter.getAdapter());

        mPresenter.requestShoppingCart();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_shoppingcart;
    }

    @OnClick({R.id.all_select, R.id.right_button, R.id.settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_select:
                // The flag flips first, then goes to every row through the adapter and to the
                // checkbox.
                isAllChecked = !isAllChecked;
                mPresenter.getAdapter().allCheck(isAllChecked);
                allCheck(isAllChecked);
                break;
            case R.id.right_button:
                // The first press only enters edit mode locally. A second press sends the edited
                // list to the server, and edit mode ends in changeDone only if that succeeds, so a
                // failed save stays in edit mode.
                if (!isEditing) {
                    isEditing = true;
                    mPresenter.getAdapter().changeState(isEditing);
                    changeUI(isEditing);
                } else {
                    mPresenter.requestChanged();
                }
                break;
            case R.id.settlement:
                if (!isEditing) {
                    if (ListUtil.isEmpty(mPresenter.getAdapter().getCheckedItems())) {
                        Tips("请选择要购买的商品");
                    } else {
                        Intent intent = new Intent();
                        // Checked items are passed as a fastjson array string under "jsonObject",
                        // and the order screen reads that same key.
                        intent.putExtra("jsonObject", JSON.toJSONString(mPresenter.getAdapter().getCheckedItems()));
                        startActivity(intent, CreateOrderActivity.class, false);
                    }
                } else {
                    if (ListUtil.isEmpty(mPresenter.getAdapter().getCheckedItems())) {
                        Tips("请选择要删除的商品");
                    } else {
                        mPresenter.delete();
                    }
                }
                break;
        }
    }


    private void allCheck(boolean isAllChecked) {
        this.isAllChecked = isAllChecked;
        allSelect.setChecked(isAllChecked);
    }


    private void changeUI(boolean isEditing) {
        if (isEditing) {
            rightButton.setText("完成");
            priceText.setVisibility(View.GONE);
            settlement.setText("删除");
        } else {
            rightButton.setText("编辑");
            priceText.setVisibility(View.VISIBLE);
            // Leaving edit mode recomputes the shown total from the adapter's current selection.
            priceText.setText(StringUtil.format2RMB(mPresenter.getAdapter().getSelectTotalPrice()));
            settlement.setText("下单");
        }
    }

    @Override
    public void setAllCheck(boolean isAllCheck) {
        allCheck(isAllCheck);
    }

    @Override
    public void setTotalPrice(float totalPrice) {
        priceText.setText(StringUtil.format2RMB(totalPrice));
    }

    @Override
    public ViewGroup getContentLayout() {
        return mRecyclerView;
    }

    @Override
    public void changeDone() {
        // This toggles rather than sets false. It is only called after a successful save, when the
        // flag is true, so it ends edit mode.
        isEditing = !isEditing;
        changeUI(isEditing);
    }
}
