/*
 * Tests the address list in both modes against the backend. Each test signs in a fresh user and
 * seeds two addresses, so the list opens with two rows and the add button. Set-default and delete
 * are checked both on screen and through GetAddress. The booleanValue extra chooses pick mode,
 * where a row tap broadcasts the address locally and closes the screen, or list mode, where the
 * tap leaves the screen open.
 */
package cn.gardavan.memore.ui.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.common.model.Address;

import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private String token;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Runs before every test, and signIn registers a new phone number each time, so addresses from
     * earlier tests are not seen.
     */
    @Before
    public void setUp() throws Exception {
        token = TestBackend.signIn();
        addAddress("张三");
        addAddress("李四");
    }

    /**
     * Every seeded address shares the same phone, area and street; only the consignee differs.
     */
    private void addAddress(String name) throws Exception {
        post("/api/District/AddAddress", token, "Consignee", name, "PhoneNo", "13812345678", "PostCode", "310000",
                "Province", "浙江省", "City", "杭州市", "District", "西湖区", "ShipAddress", "文三路1号",
                "ProvinceModelId", "33", "CityModelId", "3301", "RegionId", "330106");
    }

    /**
     * returnData is a JSON array held as a string, so it is parsed a second time.
     */
    private JSONArray serverAddresses() throws Exception {
        return JSONArray.parseArray(post("/api/District/GetAddress", token).getString("returnData"));
    }

    private static RecyclerView openList(boolean pick) throws Exception {
        // true opens pick mode, false the plain list.
        Intent intent = new Intent().putExtra("booleanValue", pick);
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        final RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 3); // two addresses and the add button
        return recycler;
    }

    @Test
    public void listsSetsDefaultAndDeletes() throws Exception {
        final RecyclerView recycler = openList(false);
        assertEquals("张三", ((TextView) recycler.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("浙江省 杭州市 西湖区文三路1号", ((TextView) recycler.getChildAt(1).findViewById(R.id.address)).getText().toString());
        // The first address added is the default, with its checkbox checked.
        assertTrue(((CheckedTextView) recycler.getChildAt(0).findViewById(R.id.set_default)).isChecked());

        // Setting the default is asynchronous, so the wait ends only when the server and the row
        // agree; the old default must then be unchecked.
        recycler.getChildAt(1).findViewById(R.id.set_default).performClick();
        waitFor(() -> serverAddresses().getJSONObject(1).getBooleanValue("IsDefault")
                && ((CheckedTextView) recycler.getChildAt(1).findViewById(R.id.set_default)).isChecked());
        assertFalse(((CheckedTextView) recycler.getChildAt(0).findViewById(R.id.set_default)).isChecked());

        recycler.getChildAt(0).findViewById(R.id.delete).performClick();
        // The delete tap only opens a confirmation dialog; nothing is removed until its positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two rows remain, the last address and the add button, and 李四 now sits at row 0.
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverAddresses().size());
        assertEquals("李四", ((TextView) recycler.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void pickModeBroadcastsTheAddressAndCloses() throws Exception {
        final List<Address> picked = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        // Registered before the list opens so the broadcast sent on tap is not missed; the Address
        // arrives as the Parcelable action_result extra.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                picked.add((Address) intent.getParcelableExtra("action_result"));
            }
        }, new IntentFilter("address_result"));
        RecyclerView recycler = openList(true);

        // Row 1 holds 李四, the second address seeded.
        recycler.getChildAt(1).performClick();
        waitFor(() -> picked.size() == 1);
        assertEquals("李四", picked.get(0).Consignee);
        assertTrue(((AddressListActivity) recycler.getContext()).isFinishing());
    }

    @Test
    public void listModeTapDoesNotPick() throws Exception {
        RecyclerView recycler = openList(false);
        // The same tap in list mode, followed by one looper pass, must leave the screen open.
        recycler.getChildAt(1).performClick();
        TestBackend.waitFor(() -> true);
        assertFalse(((AddressListActivity) recycler.getContext()).isFinishing());
    }
}
