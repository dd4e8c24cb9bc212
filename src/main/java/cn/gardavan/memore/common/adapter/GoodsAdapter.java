/*
 * Recycler adapter that shows commodities in item_goods rows with a cover, a name, up to two label
 * tags and a comment count. notifyDataSetChanged(List) copies the items in and refreshes.
 * getCommodity returns the item at a position, which must be within range.
 */
package cn.gardavan.memore.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Commodity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private ArrayList<Commodity>
            dataList = new ArrayList<>();

    public GoodsAdapter(Context context) {
        super(context, R.layout.item_goods);
        changeDisplayStatus(1);
    }


    @Override
    protected int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        ImageView cover = holder.holderView(R.id.cover, ImageView.class);
        TextView title = holder.holderView(R.id.title, TextView.class);
        CheckedTextView tip1 = holder.holderView(R.id.tip1, CheckedTextView.class);
        CheckedTextView tip2 = holder.holderView(R.id.tip2, CheckedTextView.class);
        TextView commentNum = holder.holderView(R.id.comment_num, TextView.class);

        Commodity data = dataList.get(position);

        Glide.with(mContext).load(data.Cover).asBitmap().centerCrop().placeholder(R.mipmap.ic_default_port).into(cover);
        title.setText(data.Name);
        // Rows are recycled, so every branch sets the visibility of both tags; otherwise a tag
        // left from an earlier item could stay visible.
        if (data.Labels != null) {
            if (data.Labels.size() == 0) {
                tip1.setVisibility(View.GONE);
                tip2.setVisibility(View.GONE);
            } else if (data.Labels.size() == 1) {
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.GONE);
                tip1.setText(data.Labels.get(0).Name);
            } else {
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip1.setText(data.Labels.get(0).Name);
                tip2.setText(data.Labels.get(1).Name);
            }
        } else {
            tip1.setVisibility(View.GONE);
            tip2.setVisibility(View.GONE);
        }
        // A count of 5 shows as "5 评论".
        commentNum.setText(String.valueOf(data.CommentNum) + " 评论");
    }


    @Override
    public ViewHolder newHolder(View itemView, int itemViewType) {
        return new ViewHolder(itemView);
    }

    public Commodity getCommodity(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0 to size minus one.
        return dataList.get(position);
    }


    public void notifyDataSetChanged(List<Commodity> commodities) {
        // Clearing first makes this a full replacement rather than an append; a null list throws.
        dataList.clear();
        dataList.addAll(commodities);
        notifyDataSetChanged();
    }

}
