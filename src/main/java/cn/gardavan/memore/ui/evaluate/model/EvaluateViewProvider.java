/*
 * Binds an Evaluate item to a layout_evaluate_item row: a round avatar, the nickname, the time,
 * the text, and up to two picture thumbnails. The image row's visibility is set on every bind, so
 * a recycled row shows exactly what the current item has, whatever the last item showed. The
 * provider keeps no state.
 */
package cn.gardavan.memore.ui.evaluate.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class EvaluateViewProvider extends ItemViewProvider<Evaluate, EvaluateViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_evaluate_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Evaluate evaluate) {
        // itemView's context serves both Glide and the CropCircleTransformation.
        Context context = holder.itemView.getContext();
        Glide.with(context).load(evaluate.Headpic)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.mipmap.ic_default_icon)
                .into(holder.userHeadIcon);
        holder.userName.setText(evaluate.NickName);
        // CreatedTime must be non-null here, because replace is called on it directly. Each 'T'
        // between date and time becomes a space.
        holder.date.setText(evaluate.CreatedTime.replace('T', ' '));
        holder.content.setText(evaluate.Content);
        // When ListUtil reports Pictures empty, the whole image row is set to GONE, so it takes no
        // space in the layout.
        if (ListUtil.isEmpty(evaluate.Pictures)) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            // The row is made visible again on each bind, since a recycled holder may still be
            // GONE from an item without pictures.
            holder.imageLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(evaluate.Pictures.get(0)).asBitmap().centerCrop()
                    .placeholder(R.mipmap.ic_default_small).into(holder.image1);
            // Only the first two pictures are ever shown. With exactly one, image2 is INVISIBLE,
            // so it stays in the layout but draws nothing, while image1 shows the first picture.
            if (evaluate.Pictures.size() == 1) {
                holder.image2.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(context).load(evaluate.Pictures.get(1)).asBitmap().centerCrop()
                        .placeholder(R.mipmap.ic_default_small).into(holder.image2);
                // VISIBLE is restored after loading because a recycled holder may carry INVISIBLE
                // from a one-picture item. Without it, the second picture would stay hidden.
                holder.image2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fields are package-private and are looked up once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userHeadIcon;
        TextView userName;
        TextView date;
        TextView content;
        ImageView image1;
        ImageView image2;
        TableRow imageLayout;

        ViewHolder(View itemView) {
            super(itemView);
            userHeadIcon = itemView.findViewById(R.id.user_head_icon);
            userName = itemView.findViewById(R.id.user_name);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            imageLayout = itemView.findViewById(R.id.image_layout);
        }
    }
}
