/*
 * Recycler adapter that shows experiences, one item_experience row each.
 * notifyDataSetChanged(List) replaces the adapter's own copy of the items and refreshes.
 * onBindHolder then reads the cover, name, place with duration, comment count and price of the
 * item at each position.
 */
package cn.gardavan.memore.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Experience;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExperienceAdapter extends BaseAdapter {
    private ArrayList<Experience>
            dataList = new ArrayList<>();

    public ExperienceAdapter(Context context) {
        super(context, R.layout.item_experience);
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
        TextView info = holder.holderView(R.id.info, TextView.class);
        TextView commentNum = holder.holderView(R.id.comment_num, TextView.class);
        TextView price = holder.holderView(R.id.price, TextView.class);

        Experience data = dataList.get(position);

        Glide.with(mContext).load(data.Cover).asBitmap().centerCrop().placeholder(R.mipmap.ic_default_port).into(cover);
        title.setText(data.Name);
        info.setText(formatInfo(data.Locale, data.Duration));
        commentNum.setText(String.format(Locale.CHINA, "%d评论", data.CommentNum));
        // A price of exactly 0 shows the pending-price text; any other price gets two decimals, so
        // 12.5 becomes ￥12.50.
        price.setText(data.price == 0 ? "价格待定" : String.format(Locale.CHINA, "￥%.2f", data.price));
    }

    private String formatInfo(String locale, String duration) {
        return String.format(Locale.CHINA, "%s　%s", locale, duration);
    }

    @Override
    public ViewHolder newHolder(View itemView, int itemViewType) {
        return new ViewHolder(itemView);
    }

    public void notifyDataSetChanged(List<Experience> experiences) {
        // The items are copied into the adapter's list, so later changes to the caller's list do
        // not show; a null argument throws.
        dataList.clear();
        dataList.addAll(experiences);
        notifyDataSetChanged();
    }
}
