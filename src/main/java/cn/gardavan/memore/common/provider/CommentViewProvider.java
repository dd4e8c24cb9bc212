/*
 * Turns each Comment into one row of a multi-type recycler list. The row layout is inflated and
 * its views looked up once per holder; each bind then loads the HeadPic as a circle and fills the
 * name, time, text and reply count. A tap anywhere on the row reports the row's adapter position
 * to the listener given at construction.
 */
package cn.gardavan.memore.common.provider;

import android.content.Context;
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
import cn.gardavan.memore.common.model.Comment;

import com.bumptech.glide.Glide;

import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 评论的view装载器
 */
public class CommentViewProvider extends ItemViewProvider<Comment, CommentViewProvider.ViewHolder> {

    /**
     * Receives every row tap. The constructor marks it non-null because the click handler calls it
     * without a check.
     */
    private OnItemClickListener listener;

    public CommentViewProvider(@NonNull OnItemClickListener l) {
        this.listener = l;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Comment comment) {
        Context context = holder.icon.getContext();
        // The default icon shows while the image loads; the circle crop is applied to the loaded
        // bitmap.
        Glide.with(context)
                .load(comment.HeadPic)
                .placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.icon);
        holder.name.setText(comment.NickName);
        // Swaps the 'T' separator for a space, so a value of the form dateTtime shows as "date
        // time"; a null time clears the text instead of failing.
        holder.date.setText(comment.CreatedTime == null ? null : comment.CreatedTime.replace('T', ' '));
        holder.content.setText(comment.Content);
        // The locale is fixed so digits don't vary with device settings; a CommentCount of 3
        // renders as 3回复.
        holder.replyNum.setText(String.format(Locale.CHINA, "%d回复", comment.CommentCount));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView date;
        private TextView content;
        private TextView replyNum;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content_text);
            replyNum = itemView.findViewById(R.id.reply_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 if the row left the adapter before the click
                    // was handled, and that value is passed on unchanged. The second argument is
                    // always 0 here.
                    listener.onItemClick(getAdapterPosition(), 0);
                }
            });
        }
    }
}
