/*
 * Shows the signed-in user's avatar and name with message and shopping-cart badge counts. Each tap
 * goes either to the login screen or to the chosen feature screen, depending on
 * mPresenter.needLogin(). setupComponent builds the Dagger component from the host activity's
 * MainComponent and a MineModule wrapping this fragment, which supplies mPresenter. trySetupData
 * hides both badges and asks the presenter to load user info, and the presenter then reports back
 * through the IMineView methods below.
 */
package cn.gardavan.memore.ui.main_mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.focus.FocusListActivity;
import cn.gardavan.memore.ui.fund.FundActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_mine.di.DaggerMineComponent;
import cn.gardavan.memore.ui.main_mine.di.MineModule;
import cn.gardavan.memore.ui.message.MessageActivity;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.personal.PersonalActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineFragment extends BaseChildFragment<MainActivity, MinePresenter>
        implements MineContract.IMineView {


    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNum;

    /**
     * Badges start hidden so nothing shows before the presenter supplies real counts.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        shoppingCartNum.setVisibility(View.GONE);
        messageNum.setVisibility(View.GONE);
        mPresenter.loadUserInfo();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_mine;
    }


    /**
     * Every listed entry repeats the same check: when a login is needed, the login screen opens
     * instead of the target.
     */
    @OnClick({R.id.message, R.id.collection, R.id.focus, R.id.shopping_cart, R.id.order, R.id.fund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(MessageActivity.class, false);
                    // Opening messages clears the message badge locally to zero, which also hides
                    // it.
                    notifyNumberText(messageNum, 0);
                }
                break;
            case R.id.collection:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(CollectionActivity.class, false);
                }
                break;
            case R.id.focus:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(FocusListActivity.class, false);
                }
                break;
            case R.id.shopping_cart:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(ShoppingCartActivity.class, false);
                }
                break;
            case R.id.order:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(OrderListActivity.class, false);
                }
                break;
            case R.id.fund:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(FundActivity.class, false);
                }
                break;
        }
    }

    /**
     * Name and avatar share one target: the login screen when needed, otherwise the personal
     * screen.
     */
    @OnClick({R.id.name, R.id.head_icon})
    public void onUserClick(View view) {
        switch (view.getId()) {

            case R.id.name:
            case R.id.head_icon:

                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {

                    startActivity(PersonalActivity.class, false);
                }
                break;
        }
    }

    /**
     * Signed out, the avatar and name return to their defaults and both badges are zeroed and
     * hidden. Signed in, the url is loaded into a circle-cropped image, with the default icon
     * shown while it loads.
     */
    @Override
    public void updateUserIconAndName(boolean isLoginIn, String url, String nickName) {
        if (isLoginIn) {
            Glide.with(this).load(url).centerCrop().placeholder(R.mipmap.ic_default_icon).
                    bitmapTransform(new CropCircleTransformation(context())).into(headIcon);
            name.setText(nickName);
        } else {
            headIcon.setImageResource(R.mipmap.ic_default_icon);
            name.setText("点击登录");
            notifyNumberText(messageNum, 0);
            notifyNumberText(shoppingCartNum, 0);
        }
    }

    /**
     * Caps the shown count at 99 and hides the badge on zero, so 150 shows as "99" and 0 hides it.
     */
    private void notifyNumberText(TextView view, int number) {
        if (number >= 100) {
            number = 99;
        }
        if (number == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(String.valueOf(number));
    }

    /**
     * A negative number is a change relative to the shown count, and any other number replaces it:
     * with "5" shown, -2 gives 3 and 2 gives 2. Because the shown value is capped, the base can be
     * 99 when the real count was higher.
     */
    @Override
    public void notifyShoppingCartNumber(int number) {
        Integer preNumber = Integer.valueOf(shoppingCartNum.getText().toString());
        if (number < 0) {
            number += preNumber;
        }

        notifyNumberText(shoppingCartNum, number);
    }

    @Override
    public void notifyMessageNumber(int number) {
        notifyNumberText(messageNum, number);
    }

    /**
     * mActivity must already be available, because the MainComponent is read from it.
     */
    @Override
    protected void setupComponent() {
        DaggerMineComponent.builder()
                .mainComponent(mActivity.getMainComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }
}
