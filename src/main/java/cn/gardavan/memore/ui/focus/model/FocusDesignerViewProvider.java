/*
 * Binds Designer items into rows of a multitype RecyclerView list. onCreateViewHolder inflates a
 * row and wires its click handlers once; onBindViewHolder refills the row for each designer. Row
 * taps and focus-toggle taps go to the two listeners given at construction. Each listener receives
 * the holder's current adapter position rather than the designer, so it must map the position back
 * to its data.
 */
package cn.gardavan.memore.ui.focus.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnFocusClickListener;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Designer;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 关注的设计师: 点击打开设计师, 关注按钮切换关注
 */
public class FocusDesignerViewProvider extends ItemViewProvider<Designer, FocusDesignerViewProvider.ViewHolder> {

    /**
     * Every ViewHolder created here reads these two listeners, because ViewHolder is an inner
     * class of this provider.
     */
    private OnItemClickListener itemListener;
    private OnFocusClickListener focusListener;

    public FocusDesignerViewProvider(@NonNull OnItemClickListener itemListener, @NonNull OnFocusClickListener focusListener) {
        this.itemListener = itemListener;
        this.focusListener = focusListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_focus_designer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Designer designer) {
        Context context = holder.icon.getContext();
        // Glide loads designer.Cover into the icon, shows the default icon until the image
        // arrives, and crops the result to a circle.
        Glide.with(context)
                .load(designer.Cover)
                .placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.icon);
        holder.name.setText(designer.Name);
        holder.idea.setText(designer.Idea);
        // Both the checked state and the label follow IsFocus. A CheckedTextView does not toggle
        // by itself on click, so the toggle only changes once the item is rebound with updated
        // data.
        holder.focus.setChecked(designer.IsFocus);
        holder.focus.setText(designer.IsFocus ? "已关注" : "关注");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView idea;
        private CheckedTextView focus;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            idea = itemView.findViewById(R.id.idea);
            focus = itemView.findViewById(R.id.focus);
            // Listeners are set once per holder and read getAdapterPosition() at click time, so a
            // recycled row reports its current position. That position can be
            // RecyclerView.NO_POSITION while the adapter is updating. The second argument to
            // onItemClick is always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(getAdapterPosition(), 0);
                }
            });
            focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusListener.onFocusClick(getAdapterPosition());
                }
            });
        }
    }
}
