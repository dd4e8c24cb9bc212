/*
 * Runs a three-step province, city and district picker inside a dialog backed by a single
 * RecyclerView adapter. The field step records which level the adapter currently shows. notifyData
 * swaps the adapter's list, sets step, and caches the province and city lists so the back button
 * can restore them without reloading. Item clicks record the chosen name and id, update the title
 * and pass the id to the listener. A district click finishes the pick, reports the joined names
 * and all three ids, and clears the dialog's text state.
 */
package cn.gardavan.memore.dialog.area;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnAreaSelectedListener;

import java.util.List;

/**
 * 城市对话框
 */
public class AreaDialog extends AppCompatDialog implements ItemClickListener, DialogInterface.OnDismissListener {

    private final OnAreaSelectedListener listener;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Cached by notifyData for steps 0 and 1 so back navigation and cacheShow can redisplay them;
     * a district list is held only by the adapter.
     */
    private List<Area> province;
    private List<Area> city;

    /**
     * 0 means provinces are shown, 1 cities, and any other value districts; it changes only inside
     * notifyData.
     */
    private int step;
    private String provinceName;
    private int provinceId;
    private String cityName;
    private int cityId;
    private String districtName;
    private int districtId;
    private AreaItemAdapter mAdapter;

    public AreaDialog(Context context, @NonNull OnAreaSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area);
        ButterKnife.bind(this);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only after onCreate, which runs on the first show, so notifyData must
        // not be called before the dialog has been shown.
        recycler.setAdapter(mAdapter = new AreaItemAdapter(getContext()));
        mAdapter.setItemClickListener(this);
        mAdapter.changeDisplayStatus(1);
        setOnDismissListener(this);
    }

    @OnClick({R.id.cancel, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                dismiss();
                break;
            }
            // Back from cities returns to the cached provinces with an empty title; back from
            // districts reshows the cached city list under the province name.
            case R.id.back: {
                if (step == 0) {
                    dismiss();
                } else if (step == 1) {
                    notifyData(0, province);
                    title.setText("");
                    provinceName = null;
                } else {
                    title.setText(provinceName);
                    cityName = null;
                    notifyData(1, city);
                }
                break;
            }
        }
    }

    public boolean isCanCacheShow() {
        return province != null;
    }

    public void cacheShow() {
        // show comes first so that onCreate has built the adapter before notifyData uses it.
        show();
        notifyData(0, province);
    }

    public void notifyData(int step, List<Area> areas) {
        mAdapter.setDataList(areas);
        mAdapter.notifyDataSetChanged();
        recycler.scrollToPosition(0);
        this.step = step;
        if (step == 0) {
            province = areas;
        } else if (step == 1) {
            city = areas;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        Area area = mAdapter.getAreaByPosition(position);
        if (step == 0) {
            provinceName = area.name;
            provinceId = area.id;
            title.setText(provinceName);
            // step is not advanced here; it moves on only when something calls notifyData with the
            // next level's list.
            listener.onProvinceSelected(area.id);
        } else if (step == 1) {
            cityName = area.name;
            cityId = area.id;
            title.setText(provinceName + " " + cityName);
            listener.onCitySelected(area.id);
        } else {
            districtName = area.name;
            districtId = area.id;
            dismiss();
            // Names are joined with single spaces, so province P, city C and district D give "P C
            // D"; they are read here before the next line clears them.
            listener.onAreaDone(provinceName + " " + cityName + " " + districtName, provinceId, cityId, districtId);
            provinceName = cityName = districtName = null;
            title.setText("");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears names on every dismissal, including cancel, so a reopened dialog starts with an
        // empty title; the ids are left alone and are overwritten by later picks.
        provinceName = cityName = districtName = null;
        title.setText("");
    }
}
