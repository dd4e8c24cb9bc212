/*
 * Opens the fund screen from the home screen's menu for a signed-in user with a balance of 128.5.
 * The test checks that the screen shows the balance with two decimals and the title 我的基金. The user
 * info is stored in preferences before MainActivity is built.
 */
package cn.gardavan.memore.ui.fund;

import android.content.Intent;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FundActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void mineMenuOpensTheFundWithTheBalance() throws Exception {
        String token = TestBackend.signIn();
        // The user info is stored under "user_json" before MainActivity is built.
        PreferenceHelper.commitString("user_json", TestBackend.post("/Api/Account/GetUserInfo", token).getString("returnData"));
        BACKEND.setFund(token, 128.5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.fund).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FundActivity.class.getName(), opened.getComponent().getClassName());
        FundActivity activity = Robolectric.buildActivity(FundActivity.class, opened).setup().get();
        TextView fund = (TextView) activity.findViewById(R.id.tv_fund);
        // The balance arrives from the backend, and 128.5 is shown as "128.50".
        waitFor(() -> fund.getText().length() > 0);
        assertEquals("128.50", fund.getText().toString());
        assertEquals("我的基金", activity.getSupportActionBar().getTitle().toString());
    }
}
