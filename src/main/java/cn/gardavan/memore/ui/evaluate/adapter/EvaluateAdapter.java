/*
 * Recycler adapter for evaluation rows. BaseAdapter asks getCount for the number of rows,
 * newHolder to wrap each inflated row view, and onBindHolder to look up that row's widgets by id
 * through the holder. Every row is inflated from layout_evaluate_item, the layout handed to the
 * superclass.
 */
package cn.gardavan.memore.ui.evaluate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;

import java.util.ArrayList;

public class EvaluateAdapter extends BaseAdapter {

    ArrayList<?> dataList;

    public EvaluateAdapter (Context context, int itemLayout) {
        super(context, R.layout.layout_evaluate_item);
    }

    @Override
    protected int getCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of throwing a
        // NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        // Each lookup passes the view id together with the class the holder should return it as.
        ImageView userHeadIcon = holder.holderView(R.id.user_head_icon, ImageView.class);
        TextView name = holder.holderView(R.id.user_name, TextView.class);
        TextView date = holder.holderView(R.id.date, TextView.class);
        TextView content = holder.holderView(R.id.content, TextView.class);
        ImageView img1 = holder.holderView(R.id.image1, ImageView.class);
        ImageView img2 = holder.holderView(R.id.image2, ImageView.class);
        TableRow imgLayout = holder.holderView(R.id.image_layout, TableRow.class);
        RelativeLayout evaluateLayout = holder.holderView(R.id.evaluate_layout, RelativeLayout.class);
    }

    @Override
    public ViewHolder newHolder(View view, int viewType) {
        // A plain ViewHolder with no extra fields; the row widgets are found later, by id, in
        // onBindHolder.
        return new ViewHolder(view);
    }
}
