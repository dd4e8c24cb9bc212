/*
 * Binds each Reply in a RecyclerView list to an item_reply row showing a round avatar, the
 * nickname, the time and the text. commentId is fixed for each provider and decides whether a
 * reply's text carries a reply prefix. A tap on any row reports its adapter position to the one
 * listener given at construction.
 */
package cn.gardavan.memore.ui.comment.model;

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

import com.bumptech.glide.Glide;

import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 评论详情的回复: 回复的不是主评论时显示 "回复 @对象", 点击回复该回复
 */
public class ReplyViewProvider extends ItemViewProvider<Reply, ReplyViewProvider.ViewHolder> {

    /**
     * Id of the comment being shown. A reply whose Parent is 0 or equals this id counts as
     * answering that comment directly and gets no prefix.
     */
    private final int commentId;
    private OnItemClickListener listener;

    /**
     * The listener is shared by every row this provider creates.
     */
    public ReplyViewProvider(int commentId, @NonNull OnItemClickListener l) {
        this.commentId = commentId;
        this.listener = l;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_reply, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Reply reply) {
        Context context = holder.icon.getContext();
        // CropCircleTransformation clips the avatar to a circle, and the placeholder shows while
        // HeadPic loads or if it fails.
        Glide.with(context)
                .load(reply.HeadPic)
                .placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.icon);
        holder.name.setText(reply.NickName);
        // A null CreatedTime clears the field. Otherwise each 'T' becomes a space, so a value with
        // 'T' between date and time reads with a space instead.
        holder.date.setText(reply.CreatedTime == null ? null : reply.CreatedTime.replace('T', ' '));
        // Parent 0 covers replies with no parent.
        if (reply.Parent == 0 || reply.Parent == commentId) {
            holder.content.setText(reply.Content);
        } else {
            // A reply to another reply gets the parent's name in front. For example, ParentName
            // "A" and Content "ok" give the prefix text, then "@A：ok".
            holder.content.setText(String.format(Locale.CHINA, "回复 @%s：%s", reply.ParentName, reply.Content));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView date;
        private TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every reply click passes 1 as the second argument. getAdapterPosition()
                    // returns RecyclerView.NO_POSITION (-1) if the row is no longer bound to an
                    // adapter position.
                    listener.onItemClick(getAdapterPosition(), 1);
                }
            });
        }
    }
}
