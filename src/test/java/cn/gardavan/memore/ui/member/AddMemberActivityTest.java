/*
 * Walks the traveller list of event 1's sign-up screen. A traveller is added through
 * AddMemberActivity after three rejected inputs, then the phone is edited, then the traveller is
 * deleted. After each step the test checks the dialog's list and the TopContacts the backend
 * stored. The fields token and signUp are shared with the helpers. tap clicks a view in a dialog
 * row and builds the AddMemberActivity that the sign-up screen started. save fills the form,
 * presses save and waits for the given toast. saved reads the backend's contacts.
 */
package cn.gardavan.memore.ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.AddMembersDialog;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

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
public class AddMemberActivityTest {
    /**
     * These are fields, not locals, because saved and tap need the token and the sign-up activity
     * that the test sets up.
     */
    private String token;
    private SignUpActivity signUp;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private JSONArray saved() throws Exception {
        // Asks for event "1", the same id the sign-up screen was opened with. returnData is a JSON
        // string, so it is parsed again before TopContacts is read.
        return JSON.parseObject(TestBackend.post("/api/Event/ApplyData", token, "id", "1").getString("returnData")).getJSONArray("TopContacts");
    }

    /** taps a row's view in the travellers dialog and opens the AddMemberActivity it starts */
    private AddMemberActivity tap(RecyclerView list, int row, int id) throws Exception {
        // Lets earlier changes settle first, so getChildAt sees the list as it is now.
        waitFor(() -> true);
        list.getChildAt(row).findViewById(id).performClick();
        // The dialog belongs to the sign-up screen, so the intent it starts is recorded on
        // signUp's shadow.
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddMemberActivity.class, next).setup().get();
    }

    private static void save(AddMemberActivity a, String name, String card, String phone, String tip) throws Exception {
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.realName)).setText(name);
        ((EditText) a.findViewById(R.id.card_id)).setText(card);
        ((EditText) a.findViewById(R.id.phone_no)).setText(phone);
        a.findViewById(R.id.button2).performClick();
        // The toast text is the only outcome checked, so each save call waits until the latest
        // toast equals tip.
        waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addsEditsAndDeletesATraveller() throws Exception {
        token = TestBackend.signIn();
        Intent intent = new Intent().putExtra("intentId", 1).putExtra("StringArray", "<p>条款</p>");
        signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        final TextView cost = (TextView) signUp.findViewById(R.id.cost);
        // The cost is filled only once the event data has loaded, and the dialog is opened only
        // after that.
        waitFor(() -> cost.getText().length() > 0);
        signUp.findViewById(R.id.add_member).performClick();
        final RecyclerView list = (RecyclerView) ((AddMembersDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler);
        // Before any traveller is saved, the list holds a single row, and its add_member view
        // opens the form.
        waitFor(() -> list.getChildCount() == 1);

        AddMemberActivity add = tap(list, 0, R.id.add_member);
        // The inputs are checked in order: an empty name, an id card ending in letters, and a
        // seven-digit phone are each refused; only the last save goes through and closes the form.
        save(add, "", "110101199003071234", "13812345678", "姓名不能为空");
        save(add, "王小明", "1101011990030712AB", "13812345678", "请输入正确的身份证号");
        save(add, "王小明", "110101199003071234", "1381234", "请输入正确的手机号码");
        save(add, "王小明", "110101199003071234", "13812345678", "添加成功");
        assertTrue(add.isFinishing());
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("王小明", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        // The 18-character card is shown masked: its first 4 and last 4 characters are kept, and
        // the 10 in between become stars, so 110101199003071234 becomes 1101**********1234.
        assertEquals("1101**********1234", ((TextView) list.getChildAt(0).findViewById(R.id.card_id)).getText().toString());

        AddMemberActivity edit = tap(list, 0, R.id.edit);
        EditText name = (EditText) edit.findViewById(R.id.realName);
        // When editing, the name cannot be changed, so the saved name and card are passed back as
        // they are and only the phone differs.
        assertFalse(name.isEnabled());
        save(edit, name.getText().toString(), ((EditText) edit.findViewById(R.id.card_id)).getText().toString(), "13900001111", "修改成功");
        // The backend now stores the new phone, and the card it returns in full is unchanged.
        assertEquals("13900001111", saved().getJSONObject(0).getString("phoneNumber"));
        assertEquals("110101199003071234", saved().getJSONObject(0).getString("IdCard"));

        // Deleting is reached through the edit form, which has the delete button and asks for
        // confirmation in a dialog.
        AddMemberActivity delete = tap(list, 0, R.id.edit);
        delete.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你确定删除该成员吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the traveller is deleted, the list is back to its single starting row and the
        // backend holds no contacts.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().size());
    }
}
