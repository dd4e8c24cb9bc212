/*
 * Holds the shared article frame's header and counter views and nests a content holder's view
 * inside the frame's container, so one frame layout can show any content type. A click anywhere on
 * the item reports the current adapter position to the listener.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.main_think.adapter.ContentHolder;

public class ArticleViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView name;
    TextView date;
    TextView title;
    FrameLayout container;
    TextView see;
    TextView comment;
    TextView share;
    ContentHolder mContentHolder;

    public ArticleViewHolder(View itemView, ContentHolder contentHolder, final OnItemClickListener listener) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        name = itemView.findViewById(R.id.name);
        date = itemView.findViewById(R.id.date);
        title = itemView.findViewById(R.id.title);
        container = itemView.findViewById(R.id.container);
        see = itemView.findViewById(R.id.see_number);
        comment = itemView.findViewById(R.id.comment_num);
        icon = itemView.findViewById(R.id.icon);
        share = itemView.findViewById(R.id.share);
        // addView needs a view with no parent yet, which holds because the providers inflate
        // content without attaching it.
        container.addView(contentHolder.itemView);
        mContentHolder = contentHolder;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows later moves; the second
                // argument is always 1 here.
                listener.onItemClick(getAdapterPosition(), 1);
            }
        });
    }

}
