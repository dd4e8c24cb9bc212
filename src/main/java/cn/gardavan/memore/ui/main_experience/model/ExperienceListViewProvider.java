/*
 * Renders one ExperienceCategory as a list row: a title, a "more" button and a horizontal,
 * snapping list of its experiences. Each ViewHolder builds its inner RecyclerView, adapter and
 * click listeners once. Binding only swaps in a new category, refreshes the adapter with its
 * experiences and sets the title. Clicks go to the OnHomeExperienceClickListener given at
 * construction, which receives either the whole category or the tapped experience.
 */
package cn.gardavan.memore.ui.main_experience.model;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrarix.lib.utils.UIUtil;
import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.adapter.ExperienceAdapter;
import cn.gardavan.memore.common.i.OnHomeExperienceClickListener;
import cn.gardavan.memore.widget.FirstSnapHelper;

public class ExperienceListViewProvider extends ItemViewProvider<ExperienceCategory, ExperienceListViewProvider.ViewHolder> {
    private OnHomeExperienceClickListener listener;

    public ExperienceListViewProvider(@NonNull OnHomeExperienceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ExperienceListViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_experience_list, parent, false);
        return new ExperienceListViewProvider.ViewHolder(root);
    }

    /**
     * The category is stored first so that the listeners made in the ViewHolder constructor report
     * the row now shown, not one bound earlier.
     */
    @Override
    protected void onBindViewHolder(@NonNull ExperienceListViewProvider.ViewHolder holder, @NonNull ExperienceCategory experience) {
        holder.setExperienceCategory(experience);
        holder.mAdapter.notifyDataSetChanged(experience.experiences);
        holder.title.setText(experience.categotyName);
    }

    /**
     * Lives across rebinds, and experienceCategory is the only field that changes per bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ItemClickListener {

        private ExperienceCategory experienceCategory;
        RecyclerView recyclerView;
        private final ExperienceAdapter mAdapter;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new ExperienceAdapter(recyclerView.getContext());
            recyclerView.setAdapter(mAdapter);
            recyclerView.setFocusable(false);
            FirstSnapHelper snapHelper = new FirstSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            // Adds 8dp before the first item and after the last, and gives inner items no extra
            // offset. With three items, position 0 gets a left gap and position 2 a right gap, and
            // a single item gets both.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = UIUtil.dipToPx(view.getContext(), 8);
                    }
                    if (position == parent.getLayoutManager().getItemCount() - 1) {
                        outRect.right = UIUtil.dipToPx(view.getContext(), 8);
                    }
                }
            });
            title = (TextView) itemView.findViewById(R.id.title);
            // Reads experienceCategory when clicked, not when attached, so it follows later binds.
            itemView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(experienceCategory);
                }
            });
            mAdapter.setItemClickListener(this);
        }

        void setExperienceCategory(ExperienceCategory experienceCategory) {
            this.experienceCategory = experienceCategory;
        }

        /**
         * position indexes experienceCategory.experiences directly. This matches because the
         * adapter was filled with that same list in onBindViewHolder.
         */
        @Override
        public void onRecyclerItemClick(View v, int position) {
            listener.onExperienceClick(v,experienceCategory.experiences.get(position));
        }
    }
}
