/*
 * Renders a single Topic as a header row: a center-cropped cover with a landscape placeholder, the
 * title, the body text, and one line with comment and view counts. No click listener is attached,
 * so the row is display only.
 */
package cn.gardavan.memore.ui.article.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.main_think.model.Topic;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * 话题详情的头部: 话题内容
 */
public class TopicContentViewProvider extends ItemViewProvider<Topic, TopicContentViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_topic_content, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Topic topic) {
        // centerCrop fills the whole cover view, trimming the edges of covers whose aspect ratio
        // differs.
        Glide.with(holder.cover.getContext())
                .load(topic.Cover)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_land)
                .into(holder.cover);
        holder.title.setText(topic.title);
        holder.content.setText(topic.Content);
        // A null CommentNum prints as 0. With CommentNum 12 and ViewCount 340, the line reads 12评论
        // 340浏览, keeping two spaces between the parts.
        holder.info.setText(String.format(Locale.CHINA, "%s评论  %d浏览",
                topic.CommentNum == null ? "0" : topic.CommentNum, topic.ViewCount));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView content;
        private TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content_text);
            info = itemView.findViewById(R.id.info);
        }
    }
}
