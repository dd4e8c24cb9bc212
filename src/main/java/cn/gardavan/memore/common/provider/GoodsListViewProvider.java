/*
 * Renders one Designer per row: a circled cover, name, Idea text, a follow label and a horizontal
 * list of that designer's commodities. Each holder owns its own GoodsAdapter and inner list, so a
 * bind only hands over the new commodity list. A tap on a commodity goes to the goods listener
 * with the commodity itself. Taps on the follow label, icon or name go to the designer listener
 * with the outer row's adapter position.
 */
package cn.gardavan.memore.common.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.adapter.GoodsAdapter;
import cn.gardavan.memore.common.i.OnDesignerClickListener;
import cn.gardavan.memore.common.i.OnGoodsClickListener;
import cn.gardavan.memore.common.model.Designer;
import cn.gardavan.memore.widget.FirstSnapHelper;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 设计师及其商品列表
 */
public class GoodsListViewProvider extends ItemViewProvider<Designer, GoodsListViewProvider.ViewHolder> {
    private OnGoodsClickListener goodsListener;
    private OnDesignerClickListener designerListener;

    public GoodsListViewProvider(@NonNull OnGoodsClickListener goodsListener, @NonNull OnDesignerClickListener designerListener) {
        this.goodsListener = goodsListener;
        this.designerListener = designerListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Designer designer) {
        Glide.with(holder.icon.getContext()).load(designer.Cover).placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(holder.icon.getContext())).into(holder.icon);
        holder.name.setText(designer.Name);
        holder.idea.setText(designer.Idea);
        // IsFocus true shows 已关注, false shows 关注. The text is set only here, so the row must be
        // rebound after the flag changes for the label to update.
        holder.focus.setText(designer.IsFocus ? "已关注" : "关注");
        // Hands this designer's commodities to the holder's own inner adapter, which the holder
        // keeps across every designer it is bound to.
        holder.mAdapter.notifyDataSetChanged(designer.Commodities);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemClickListener, View.OnClickListener {
        ImageView icon;
        TextView name;
        TextView idea;
        TextView focus;
        private final GoodsAdapter mAdapter;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            idea = itemView.findViewById(R.id.idea);
            focus = itemView.findViewById(R.id.focus);
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler);
            // The inner list is set up once per holder: a horizontal layout, an adapter whose item
            // clicks come back to this holder, and a FirstSnapHelper attached to the same
            // RecyclerView.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new GoodsAdapter(recyclerView.getContext());
            mAdapter.setItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            new FirstSnapHelper().attachToRecyclerView(recyclerView);
            icon.setOnClickListener(this);
            name.setOnClickListener(this);
            focus.setOnClickListener(this);
        }

        @Override
        public void onRecyclerItemClick(View v, int position) {
            // position indexes the inner commodity list, not the outer designer list, and is
            // resolved through this holder's adapter.
            goodsListener.onGoodsClick(mAdapter.getCommodity(position));
        }

        @Override
        public void onClick(View v) {
            // Only the follow label is told apart; icon and name are the only other views given
            // this listener, so both take the designer-click path.
            if (v == focus) {
                designerListener.onFocusClick(getAdapterPosition());
            } else {
                designerListener.onDesignerClick(getAdapterPosition());
            }
        }
    }
}
