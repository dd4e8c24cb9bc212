/*
 * Walks from sign-up through order confirmation to payment. The user's fund is set to 100, the
 * sign-up form is filled in through SignUpActivityTest's helpers, one extra service is chosen, and
 * 18 is passed to buy. Agreeing in the service agreement dialog starts the confirm screen, which
 * gets the order as JSON under "data". The checks tie the amounts together: 318.00 minus the 18.00
 * discount gives 300.00, the same total that is passed to PayActivity as "totalprice".
 */
package cn.gardavan.memore.ui.experience_confirm;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.ExperienceServiceAgreementDialog;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;
import cn.gardavan.memore.ui.pay.PayActivity;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.experience_signup.SignUpActivityTest.buy;
import static cn.gardavan.memore.ui.experience_signup.SignUpActivityTest.choose;
import static cn.gardavan.memore.ui.experience_signup.SignUpActivityTest.openSignUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceConfirmSignUpActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static String text(ExperienceConfirmSignUpActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndGoesOnToPay() throws Exception {
        String token = TestBackend.signIn();
        TestBackend.BACKEND.setFund(token, 100);
        SignUpActivity signUp = openSignUp(token, "<p>条款</p>", "王小明", "110101199003071234", "13812345678");
        choose(signUp, 0);
        ((ViewGroup) ((ViewGroup) signUp.findViewById(R.id.other_service_layout)).getChildAt(1)).getChildAt(0).performClick();
        // The 18 passed here reappears as the ¥18.00 discount on the confirm screen.
        buy(signUp, "18");
        ((ExperienceServiceAgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.agree).performClick();
        // The next screen starts only after agreeing has been processed, so the test waits until
        // an intent is recorded before taking it.
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(ExperienceConfirmSignUpActivity.class.getName(), next.getComponent().getClassName());

        ExperienceConfirmSignUpActivity a = Robolectric.buildActivity(ExperienceConfirmSignUpActivity.class, next).setup().get();
        // The order number comes from the same JSON extra the confirm screen reads.
        String orderNo = JSON.parseObject(next.getStringExtra("data")).getString("orderNo");
        assertEquals(orderNo, text(a, R.id.order_no));
        assertEquals("王小明", text(a, R.id.members));
        // The phone number keeps only its first three and last four digits, and a full-width space
        // follows the name.
        assertEquals("王小明　138****5678", text(a, R.id.primary_contact));
        assertEquals("境外保险", text(a, R.id.other_service));
        assertEquals("¥318.00", text(a, R.id.price));
        assertEquals("¥18.00", text(a, R.id.discount));
        assertEquals("¥300.00", text(a, R.id.total_price));

        a.findViewById(R.id.pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("order_number"));
        assertEquals(300f, pay.getFloatExtra("totalprice", 0f), 0.001f);
        // Opening payment also finishes the confirm screen.
        assertTrue(a.isFinishing());
        waitFor(() -> true);
    }
}
