package cn.gardavan.memore.ui.main_mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.EditorDialog;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.focus.FocusListActivity;
import cn.gardavan.memore.ui.fund.FundActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.message.MessageActivity;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.personal.PersonalActivity;
import cn.gardavan.memore.ui.setting.SettingActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.gardavan.memore.StartTest.started;
import static cn.gardavan.memore.StartTest.tap;
import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Same order as the screens array in signedInShowsTheUserAndOpensEachEntry; entry i must open
     * screens[i].
     */
    private static final String[] ENTRIES = {"我的消息", "我的收藏", "关注的设计师", "购物车", "我的订单", "我的基金"};

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void signedOutEveryEntryAsksToSignIn() throws Exception {
        MainActivity activity = StartTest.start();
        View menu = StartTest.openMenu(activity);
        assertEquals("点击登录", ((TextView) menu.findViewById(R.id.name)).getText().toString());
        // Signed out, every entry must start LoginActivity instead of its own screen.
        for (String entry : ENTRIES) {
            tap(menu, entry);
            started(activity, LoginActivity.class);
        }
        // This LoginActivity intent is the one built and used at the sign-in below.
        tap(menu, "点击登录");

        // loginIn: signing in from the menu shows the cart's lines and the unread messages
        String phone = TestBackend.newPhone();
        // The account is prepared on the backend first, so the sign-in below already finds a
        // message and a cart line.
        String token = TestBackend.register(phone, "secret123").getString("Token");
        BACKEND.message(token, 3, "您的订单已发货");
        TestBackend.post("/api/Store/AddShoppingCar", token, "id", "1");
        // Built from the intent the menu started, so the sign-in reaches the running menu through
        // the "loginIn" broadcast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(activity, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.code)).setText("secret123");
        login.findViewById(R.id.login).performClick();
        TextView messages = (TextView) menu.findViewById(R.id.message_num), cart = (TextView) menu.findViewById(R.id.shopping_cart_num);
        // Both badges fill in only after the login answers, so wait for both before reading them.
        waitFor(() -> messages.getVisibility() == View.VISIBLE && cart.getVisibility() == View.VISIBLE);
        assertEquals("1", messages.getText().toString());
        assertEquals("1", cart.getText().toString());
    }

    @Test
    public void signedInShowsTheUserAndOpensEachEntry() throws Exception {
        JSONObject user = StartTest.signIn();
        BACKEND.message(user.getString("Token"), 3, "您的订单已发货");
        TestBackend.post("/api/Store/AddShoppingCar", user.getString("Token"), "id", "1");
        // Product 1 twice and product 2 once: the badge shows 2, so it counts distinct products,
        // not the 3 items added.
        TestBackend.post("/api/Store/AddShoppingCar", user.getString("Token"), "id", "1");
        TestBackend.post("/api/Store/AddShoppingCar", user.getString("Token"), "id", "2");
        MainActivity activity = StartTest.start();
        View menu = StartTest.openMenu(activity);
        TextView name = (TextView) menu.findViewById(R.id.name);
        TextView messages = (TextView) menu.findViewById(R.id.message_num);
        assertEquals(user.getString("NickName"), name.getText().toString());
        waitFor(() -> messages.getVisibility() == View.VISIBLE);
        assertEquals("1", messages.getText().toString());
        assertEquals("2", ((TextView) menu.findViewById(R.id.shopping_cart_num)).getText().toString());

        Class<?>[] screens = {MessageActivity.class, CollectionActivity.class, FocusListActivity.class,
                ShoppingCartActivity.class, OrderListActivity.class, FundActivity.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            tap(menu, ENTRIES[i]);
            started(activity, screens[i]);
        }
        // Opening the messages screen hides the unread badge.
        assertEquals(View.GONE, messages.getVisibility());

        // userUpdate: the profile opened from the menu renames the user
        tap(menu, user.getString("NickName"));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                started(activity, PersonalActivity.class)).setup().get();
        TextView nickName = (TextView) personal.findViewById(R.id.nick_name);
        // Waits for the profile to load before the name is clicked to edit.
        waitFor(() -> nickName.getText().length() > 0);
        nickName.performClick();
        waitFor(() -> true);
        EditorDialog dialog = (EditorDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("小明");
        dialog.findViewById(R.id.sure).performClick();
        // The new nickname reaches the menu's name without reopening the menu.
        waitFor(() -> "小明".equals(name.getText().toString()));

        // loginOut: settings from the menu's action_set, then sign out
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_set, 0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                started(activity, SettingActivity.class)).setup().get();
        setting.findViewById(R.id.login_out).performClick();
        // After signing out, the menu name goes back to the signed-out prompt.
        waitFor(() -> "点击登录".equals(name.getText().toString()));
    }
}
