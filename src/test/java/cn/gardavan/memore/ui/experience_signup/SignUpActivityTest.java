/*
 * Drives the experience sign-up screen against TestBackend, through the UI and through direct
 * posts to the sign-up endpoints. openSignUp saves travellers and waits until the screen has
 * loaded its price and fund, and choose and buy then stand in for the member dialog and the
 * booking button. The two UI tests follow a booking from input checks through the agreement
 * dialog, and then read the backend to see that places and fund went down. The third test posts
 * straight to the apply endpoint to check the backend's own refusals. Places are read through
 * signData before and after each booking.
 */
package cn.gardavan.memore.ui.experience_signup;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.AddMembersDialog;
import cn.gardavan.memore.dialog.ExperienceServiceAgreementDialog;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * Set by each test from signIn and read by signData and apply. JUnit builds a new instance for
     * every test method, so each test posts with its own user.
     */
    private String token;

    @BeforeClass
    public static void startBackend() {
        // Runs once before every test of the class, since each test signs in and posts to
        // TestBackend.
        TestBackend.init();
    }

    /** a signed-in user with a prepaid fund and saved travellers, on the sign-up of experience 1 as its detail opens it */
    public static SignUpActivity openSignUp(String token, String agreement, String... travellers) throws Exception {
        // Travellers come in triples of name, ID card and phone, so the loop steps by 3. For
        // example, six strings give posts at i = 0 and i = 3. A count that is not a multiple of 3
        // makes travellers[i + 1] or [i + 2] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < travellers.length; i += 3) {
            TestBackend.post("/API/Event/SaveTopContract", token, "Name", travellers[i], "IdCard", travellers[i + 1], "PhoneNumber", travellers[i + 2]);
        }
        // intentId 1 is the experience that signData and apply later query. The agreement text
        // travels under the key "StringArray".
        Intent intent = new Intent().putExtra("intentId", 1).putExtra("StringArray", agreement);
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        final TextView fund = (TextView) a.findViewById(R.id.tv_fund);
        final TextView cost = (TextView) a.findViewById(R.id.cost);
        // Both the cost and the fund views stay empty until their data arrives, so callers can
        // read loaded values as soon as this returns.
        waitFor(() -> cost.getText().length() > 0 && fund.getText().length() > 0);
        return a;
    }

    /** picks the travellers of these rows in the AddMembersDialog and confirms */
    public static void choose(SignUpActivity a, int... rows) throws Exception {
        // Lets pending main-looper work run before the tap, so an earlier click's effects have
        // settled.
        waitFor(() -> true);
        a.findViewById(R.id.add_member).performClick();
        AddMembersDialog dialog = (AddMembersDialog) ShadowDialog.getLatestDialog();
        final RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler);
        // Needs strictly more list children than rows asked for. For example, rows {0, 1} waits
        // for at least three children before any checkbox is tapped.
        waitFor(() -> list.getChildCount() > rows.length);
        for (int row : rows) {
            // Each listed row is tapped once. A row given twice would toggle its checkbox back
            // off.
            list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        }
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(() -> true);
    }

    /** types the fund deduction and taps "预订" */
    public static void buy(SignUpActivity a, String discount) throws Exception {
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.et_fund)).setText(discount);
        a.findViewById(R.id.buy).performClick();
        waitFor(() -> true);
    }

    private static String text(SignUpActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject signData() throws Exception {
        // returnData is itself a JSON string, so it is parsed a second time. Its
        // Activity.LastNumber is the count of places left.
        return JSON.parseObject(TestBackend.post("/api/Event/ApplyData", token, "id", "1").getString("returnData"));
    }

    @Test
    public void paidSignUpChecksTheFundAndGoesOnToConfirm() throws Exception {
        token = TestBackend.signIn();
        TestBackend.BACKEND.setFund(token, 1000);
        StringBuilder terms = new StringBuilder();
        // Eighty paragraphs make the agreement long enough that agreeing is refused until it has
        // been scrolled to the end (checked further down).
        for (int i = 1; i <= 80; i++) terms.append("<p>第").append(i).append("条</p>");
        SignUpActivity a = openSignUp(token, terms.toString(),
                "王小明", "110101199003071234", "13812345678", "李小红", "11010119920101002X", "13912345678");
        // The per-person price of experience 1 is 298, as the total check below depends on.
        assertEquals("¥298.00", text(a, R.id.cost));
        int places = signData().getJSONObject("Activity").getIntValue("LastNumber");
        assertEquals(String.valueOf(places), text(a, R.id.remaining_quota));
        assertEquals("1000.00", text(a, R.id.tv_fund));

        // Booking before any member is chosen must stop at a toast.
        buy(a, "");
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());

        choose(a, 0, 1);
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.member_layout)).getChildCount()); // two rows, two lines, "add"
        assertEquals("王小明", text(a, R.id.primary_contact_name));
        // The primary contact starts as the first chosen traveller. The picker's second item
        // switches it to the other one.
        a.findViewById(R.id.primary_contact).performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(pick.getListView()).performItemClick(1);
        assertEquals("李小红", text(a, R.id.primary_contact_name));
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.other_service_layout)).getChildAt(0)).getChildAt(0).performClick();
        // The total is recomputed after the first extra service is tapped, so the test waits for
        // it rather than asserting at once.
        waitFor(() -> text(a, R.id.total_price).equals("¥794.00")); // (298 + 99) × 2

        // 2000 exceeds the balance of 1000. 900 is within the balance but above the total of 794.
        // "." alone is not a number. Each case gets its own toast.
        buy(a, "2000");
        assertEquals("可用金额不足", ShadowToast.getTextOfLatestToast());
        buy(a, "900");
        assertEquals("可抵扣金额超出预付金额", ShadowToast.getTextOfLatestToast());
        buy(a, "."); // the start of ".5"
        assertEquals("输入格式错误", ShadowToast.getTextOfLatestToast());
        // None of the rejected deductions may reach the agreement step.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExperienceServiceAgreementDialog);

        buy(a, "94");
        // 794 − 94 = 700 is left to pay after the deduction.
        assertEquals("¥700.00", text(a, R.id.total_price));
        ExperienceServiceAgreementDialog agreement = (ExperienceServiceAgreementDialog) ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.agree).performClick();
        // Agreeing before scrolling is refused with a toast.
        assertEquals("请耐心阅读完全文!", ShadowToast.getTextOfLatestToast());
        NestedScrollView scroll = (NestedScrollView) agreement.findViewById(R.id.content_group);
        // Scrolling by the full height of the content child reaches the end, and the following
        // waitFor lets the scroll handling run.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> true);
        agreement.findViewById(R.id.agree).performClick();
        // With 700 still unpaid, the order is created and the screen moves on to the confirm
        // screen.
        waitFor(() -> "订单创建成功,请尽快支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(ExperienceConfirmSignUpActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject data = JSON.parseObject(confirm.getStringExtra("data"));
        assertTrue(data.getString("orderNo").length() > 0);
        assertEquals("李小红", data.getJSONObject("primary").getString("name"));
        // Two travellers use two places, and the balance becomes 1000 − 94 = 906.
        assertEquals(places - 2, signData().getJSONObject("Activity").getIntValue("LastNumber"));
        assertEquals("906.00", TestBackend.post("/Api/Account/getFundOver", token).getString("returnData"));
    }

    @Test
    public void fullyDeductedSignUpEndsAtOnce() throws Exception {
        token = TestBackend.signIn();
        TestBackend.BACKEND.setFund(token, 500);
        SignUpActivity a = openSignUp(token, "<p>条款</p>", "王小明", "110101199003071234", "13812345678");
        int places = signData().getJSONObject("Activity").getIntValue("LastNumber");
        choose(a, 0);
        buy(a, "298");
        ExperienceServiceAgreementDialog agreement = (ExperienceServiceAgreementDialog) ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.agree).performClick();
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals(places - 1, signData().getJSONObject("Activity").getIntValue("LastNumber"));
    }

    /**
     * Posts to the apply endpoint directly, with no services and an empty discount. It returns
     * only the backend's message, so tests compare refusal texts.
     */
    private String apply(int experience, String contacts, int primary) throws Exception {
        return TestBackend.post("/api/Event/Apply", token, "ActivityId", String.valueOf(experience), "serviceIds", "[]",
                "contactIds", contacts, "UpTopContactId", String.valueOf(primary), "Discount", "").getString("returnMsg");
    }

    @Test
    public void theBackendKeepsToStatusTravellersAndPlaces() throws Exception {
        String other = TestBackend.signIn();
        // A traveller saved by a different user, used below to check ownership.
        String stranger = TestBackend.post("/API/Event/SaveTopContract", other, "Name", "赵六", "IdCard", "110101198001011111",
                "PhoneNumber", "13700000000").getString("returnData");
        token = TestBackend.signIn();
        int places = signData().getJSONObject("Activity").getIntValue("LastNumber");
        StringBuilder ids = new StringBuilder();
        // Saves places + 1 travellers, one more than the experience has room for. The ID card pads
        // i to eight digits, for example i = 3 gives 110101199000000003.
        for (int i = 0; i <= places; i++) {
            ids.append(i == 0 ? "[" : ",").append(TestBackend.post("/API/Event/SaveTopContract", token, "Name", "成员" + i,
                    "IdCard", String.format("1101011990%08d", i), "PhoneNumber", "13800000000").getString("returnData"));
        }
        // all is a JSON array such as "[5,6,7]", and first is the text between '[' and the first
        // comma. With places = 0 the array holds one id and no comma, so indexOf returns −1 and
        // substring throws.
        String all = ids.append("]").toString(), first = all.substring(1, all.indexOf(','));
        // Each request breaks one rule: an experience that cannot be booked, another user's
        // traveller, a primary contact not among the travellers, and more travellers than places.
        assertEquals("该体验暂不可预订", apply(2, "[" + first + "]", Integer.parseInt(first)));
        assertEquals("成员不存在", apply(1, "[" + stranger + "]", Integer.parseInt(stranger)));
        assertEquals("请选择主要联系人", apply(1, "[" + first + "]", Integer.parseInt(stranger)));
        assertEquals("名额不足", apply(1, all, Integer.parseInt(first)));
        // Refused applications leave the count of places unchanged.
        assertEquals(places, signData().getJSONObject("Activity").getIntValue("LastNumber"));
    }
}
