/*
 * Binds a list of collected experience records into recycler rows. The base adapter inflates the
 * item layout given to the constructor, takes its row count from getCount and calls onBindHolder
 * for each position. onBindHolder loads the cover with Glide and fills the text fields from the
 * record at that position.
 */
package cn.gardavan.memore.ui.collection_experience.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.collection_experience.model.CollectionExperience;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class CollectionExperienceAdapter extends BaseAdapter {

    private ArrayList<CollectionExperience> dataList;

    public CollectionExperienceAdapter(Context context, ArrayList<CollectionExperience> dataList) {
        super(context,R.layout.layout_collection_experience_item);
        this.dataList=dataList;
    }

    @Override
    protected int getCount() {
        // A null list counts as empty, so no rows are bound. The list is kept by reference, so the
        // owner's changes appear once the adapter is notified.
        return dataList==null?0:dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        ImageView cover = holder.holderView(R.id.cover, ImageView.class);
        TextView title = holder.holderView(R.id.title, TextView.class);
        TextView info = holder.holderView(R.id.info, TextView.class);
        TextView commentNum = holder.holderView(R.id.comment_num, TextView.class);
        TextView price = holder.holderView(R.id.price, TextView.class);

        CollectionExperience item = dataList.get(position);
        Glide.with(mContext)
                .load(item.Cover)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_port)
                .into(cover);
        title.setText(item.Name);
        // Location and duration are joined by one space. A null in either prints as the word null,
        // as String.format does.
        info.setText(formatInfo(item.Locale,item.Duration));
        commentNum.setText(String.format(Locale.CHINA,"%d评论",item.CommentNum));
        // A price of exactly 0 shows fixed text in place of an amount. Any other price gets a
        // currency sign and two decimals, so 12.5 becomes ￥12.50.
        price.setText(item.Price==0?"价格待定":String.format(Locale.CHINA,"￥%.2f",item.Price));
    }

    private String formatInfo(String locale,String duration){

        return String.format(Locale.CHINA,"%s %s",locale,duration);
    }

    @Override
    public ViewHolder newHolder(View v, int type) {
        return new ViewHolder(v);
    }
}
