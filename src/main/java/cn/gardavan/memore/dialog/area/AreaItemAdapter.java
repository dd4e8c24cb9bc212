/*
 * Adapts a list of Area items to a RecyclerView, inflating one text row per entry and showing each
 * entry's name.
 */
package cn.gardavan.memore.dialog.area;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;

import java.util.List;

public class AreaItemAdapter extends BaseAdapter {

    /**
     * Only the reference is stored; the caller must then call notifyDataSetChanged, as
     * AreaDialog.notifyData does.
     */
    public void setDataList(List<Area> dataList) {
        this.dataList = dataList;
    }

    private List<Area> dataList;

    public Area getAreaByPosition(int position) {
        return dataList.get(position);
    }

    public AreaItemAdapter(Context context) {
        super(context, R.layout.layout_area_text_item);
    }

    @Override
    protected int getCount() {
        // A null list counts as empty, so the view can render before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(final ViewHolder holder, int position) {
        TextView text = holder.holderView(R.id.text, TextView.class);
        text.setText(dataList.get(position).name);
    }

    @Override
    public ViewHolder newHolder(View itemView, int itemViewType) {
        return new ViewHolder(itemView);
    }
}
