/*
 * Turns recommended Article items into rows of a multi-type recycler list. onCreateViewHolder
 * inflates the row and attaches one click handler per holder. onBindViewHolder fills the cover,
 * title and intro each time a holder is reused. A row click goes to the shared OnItemClickListener
 * with the row's adapter position and a fixed code of 2.
 */
package cn.gardavan.memore.ui.main_recommend.model;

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
import cn.gardavan.memore.ui.main_think.model.Article;

import com.bumptech.glide.Glide;

/**
 * 推荐的文章
 */
public class ArticleViewProvider extends ItemViewProvider<Article, ArticleViewProvider.ViewHolder> {
    /**
     * Supplied by the list's owner; every row click is reported to it.
     */
    private OnItemClickListener listener;

    public ArticleViewProvider(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommend_article, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Article article) {
        // Glide shows the landscape placeholder until the cover loads, and centerCrop fills the
        // view without stretching the image.
        Glide.with(holder.cover.getContext()).load(article.Cover).centerCrop()
                .placeholder(R.mipmap.ic_default_land).into(holder.cover);
        holder.title.setText(article.Title);
        holder.intro.setText(article.intro);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView intro;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            intro = itemView.findViewById(R.id.intro);
            // The listener is set once, when the holder is created. Rebinding a recycled row
            // therefore adds no extra listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows the current data. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(getAdapterPosition(), 2);
                }
            });
        }
    }
}
