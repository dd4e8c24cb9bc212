/*
 * Drives the address editor the way a user reaches it: a list row's button launches
 * AddAddressActivity, and the test builds that activity from the captured intent. One test walks
 * the form's checks in order, one failing field at a time, then saves and sees the still-open list
 * refresh. The other edits an address seeded through the backend and compares the list with the
 * server. Toasts are how each check reports, so each save clears earlier toasts first.
 */
package cn.gardavan.memore.ui.address;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.area.AreaDialog;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    /**
     * The list stays alive while the editor runs, so rows reflects changes the editor causes.
     */
    private AddressListActivity list;
    private RecyclerView rows;
    private AddAddressActivity activity;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Builds the list with no intent extras, then waits for the backend's addresses to load; the
     * wait fails by timeout if the server holds a different number.
     */
    private void openList(int addresses) throws Exception {
        list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        rows = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == addresses + 1); // the addresses and the add button
    }

    /**
     * Clicks a view in one list row, asserts it launched AddAddressActivity, and builds that
     * activity with the same intent so its extras carry over.
     */
    private void open(int row, int id) {
        rows.getChildAt(row).findViewById(id).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
    }
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void saveAndExpectToast(String expected) throws Exception {
        // Clearing old toasts makes the wait below end only on this save's toast; otherwise a
        // previous check's toast would satisfy it at once.
        ShadowToast.reset();
        activity.findViewById(R.id.done).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private AreaDialog areaDialog() {
        // getShownDialogs keeps every dialog shown so far, so only one still showing counts; the
        // result is null once the picker has closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AreaDialog && dialog.isShowing()) {
                return (AreaDialog) dialog;
            }
        }
        return null;
    }

    /** taps the row with that name in the area picker and waits for the next step or the end */
    private void pick(String name, boolean last) throws Exception {
        RecyclerView areas = (RecyclerView) areaDialog().findViewById(R.id.recycler);
        // The click runs inside the wait so it fires as soon as the row is bound, and returning
        // true ends the wait after one click; rows are bare TextViews, hence the cast.
        waitFor(() -> {
            for (int i = 0; i < areas.getChildCount(); i++) {
                if (name.equals(((TextView) areas.getChildAt(i)).getText().toString())) {
                    areas.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        // The last pick closes the dialog, so the test waits for that instead of for a next level.
        if (last) {
            waitFor(() -> areaDialog() == null);
        }
    }

    @Test
    public void addsAnAddressAfterTheChecksAndTheListShowsIt() throws Exception {
        TestBackend.signIn();
        // With zero addresses the only row is the add button, at index 0.
        openList(0);
        open(0, R.id.add_address);
        assertEquals("添加地址", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The first save on an empty form fails on the area, so the area is checked before the
        // name.
        saveAndExpectToast("请选择收货区域");

        activity.findViewById(R.id.area_layout).performClick();
        waitFor(() -> areaDialog() != null);
        pick("浙江省", false);
        pick("杭州市", false);
        pick("西湖区", true);
        // The chosen levels are joined with single spaces.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) activity.findViewById(R.id.area)).getText().toString());

        saveAndExpectToast("姓名不能为空");
        type(R.id.name, "王五");
        // Each value fails exactly one check: a 7-digit phone, then a 4-digit postcode, before the
        // 11-digit and 6-digit values that pass.
        type(R.id.phone, "1381234");
        saveAndExpectToast("请输入正确的手机号码");
        type(R.id.phone, "13812345678");
        type(R.id.code, "3100");
        saveAndExpectToast("请输入正确的邮编");
        type(R.id.code, "310000");
        saveAndExpectToast("请输入详细地址");
        type(R.id.detail, "文三路1号");
        saveAndExpectToast("添加成功");
        // The list, built before the editor, shows the new address without being reopened: one
        // address row plus the add button.
        waitFor(() -> activity.isFinishing() && rows.getChildCount() == 2);
        // The row text is the spaced area followed by the detail with no separator, 浙江省 杭州市 西湖区
        // plus 文三路1号.
        assertEquals("浙江省 杭州市 西湖区文三路1号", ((TextView) rows.getChildAt(0).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void editsAnAddressAndTheListReplacesIt() throws Exception {
        String token = TestBackend.signIn();
        // Seeds one address directly through the backend so the edit screen opens with saved
        // values.
        TestBackend.post("/api/District/AddAddress", token, "Consignee", "张三", "PhoneNo", "13812345678",
                "PostCode", "310000", "Province", "浙江省", "City", "杭州市", "District", "西湖区",
                "ShipAddress", "文三路1号", "ProvinceModelId", "33", "CityModelId", "3301", "RegionId", "330106");
        openList(1);
        // The edit button opens the same activity with the edit title and the row's values filled
        // in.
        open(0, R.id.edit);
        assertEquals("修改地址", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("张三", ((EditText) activity.findViewById(R.id.name)).getText().toString());

        type(R.id.name, "赵六");
        saveAndExpectToast("修改成功");
        waitFor(() -> activity.isFinishing());
        assertEquals("赵六", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Reads the saved record back: the name changed, while the RegionId sent with the seed
        // survived the edit.
        JSONObject saved = JSON.parseArray(TestBackend.post("/api/District/GetAddress", token).getString("returnData")).getJSONObject(0);
        assertEquals("赵六", saved.getString("Consignee"));
        assertEquals(330106, saved.getIntValue("RegionId"));
    }
}
