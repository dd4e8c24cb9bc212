/*
 * Shows Topic items as list rows with a cover, title, content, view count and comment count. Each
 * holder looks up its views and attaches one click handler when it is created. onBindViewHolder
 * refills the views each time a row is reused. A row click reports the adapter position with code
 * 0.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;

import com.bumptech.glide.Glide;

/**
 * 闪念话题
 */
public class TopicViewProvider extends ItemViewProvider<Topic, TopicViewProvider.ViewHolder> {
    /**
     * Receives every row click from every holder.
     */
    private OnItemClickListener listener;

    public TopicViewProvider(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Topic topic) {
        // The cover uses the landscape placeholder and a center crop.
        Glide.with(holder.cover.getContext()).load(topic.Cover).centerCrop()
                .placeholder(R.mipmap.ic_default_land).into(holder.cover);
        holder.title.setText(topic.title);
        holder.content.setText(topic.Content);
        // String.valueOf turns the count into text; for example, 42 becomes "42".
        holder.see.setText(String.valueOf(topic.ViewCount));
        holder.comment.setText(topic.CommentNum);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView content;
        TextView see;
        TextView comment;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            // The ids differ from the field names: see_number feeds "see" and comment_num feeds
            // "comment".
            see = itemView.findViewById(R.id.see_number);
            comment = itemView.findViewById(R.id.comment_num);
            // The listener is set once per holder, so recycled rows gain no duplicates. The
            // position is read at click time and is -1 while the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition(), 0);
                }
            });
        }
    }
}
