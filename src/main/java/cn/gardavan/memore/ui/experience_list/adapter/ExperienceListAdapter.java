/*
 * Binds a list of CollectionExperience records to rows of the item_experience layout. BaseAdapter
 * takes the row count from getCount, makes holders through newHolder and calls onBindHolder for
 * each position. onBindHolder loads the cover with Glide and fills the text fields from that
 * record.
 */
package cn.gardavan.memore.ui.experience_list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.collection_experience.model.CollectionExperience;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Locale;

public class ExperienceListAdapter extends BaseAdapter {

    private ArrayList<CollectionExperience> dataList;

    public ExperienceListAdapter(Context context, ArrayList<CollectionExperience> dataList) {
        super(context, R.layout.item_experience);
        this.dataList = dataList;
        changeDisplayStatus(1);
    }

    @Override
    protected int getCount() {
        // A null list counts as empty, so no rows are bound; onBindHolder relies on position being
        // below this size.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        ImageView cover = holder.holderView(R.id.cover, ImageView.class);
        TextView title = holder.holderView(R.id.title, TextView.class);
        TextView info = holder.holderView(R.id.info, TextView.class);
        TextView commentNum = holder.holderView(R.id.comment_num, TextView.class);
        TextView price = holder.holderView(R.id.price, TextView.class);

        CollectionExperience experience = dataList.get(position);
        // Glide center-crops the cover, caches it on disk in all forms and shows the default
        // mipmap while the image loads.
        Glide.with(mContext).load(experience.Cover).centerCrop().diskCacheStrategy(
            DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_port).into(cover);
        title.setText(experience.Name);
        // String.format writes a null place or duration as the text null, so a record with Locale
        // "A" and Duration null shows "A null".
        info.setText(formatInfo(experience.Locale, experience.Duration));
        commentNum.setText(String.format(Locale.CHINA, "%d评论", experience.CommentNum));
        // Only a price of exactly zero shows a fixed text label; any other value gets two decimals
        // after the yuan sign, so 12.5 becomes ￥12.50.
        price.setText(experience.Price == 0 ? "价格待定" : String.format(Locale.CHINA, "￥%.2f",
            experience.Price));
    }

    private String formatInfo(String locale, String duration) {
        return String.format(Locale.CHINA, "%s %s", locale, duration);
    }

    @Override
    public ViewHolder newHolder(View itemView, int type) {
        return new ViewHolder(itemView);
    }
}
