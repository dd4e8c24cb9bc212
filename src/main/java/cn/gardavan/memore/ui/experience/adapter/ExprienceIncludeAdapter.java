/*
 * Shows a list of ExperienceInclude entries in a RecyclerView, one row per entry with its TITLE
 * and CONTENT in two text views. Rows are inflated once per view holder and rebound by position,
 * and the list is held by reference, so changes to it appear only after the adapter is notified.
 */
package cn.gardavan.memore.ui.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.ExperienceInclude;

import java.util.List;

public class ExprienceIncludeAdapter extends RecyclerView.Adapter<ExprienceIncludeAdapter.ExprienceIncludeViewHolder> {

    private List<ExperienceInclude> experienceIncludeList;

    public ExprienceIncludeAdapter(List<ExperienceInclude> experienceIncludeList) {
        this.experienceIncludeList = experienceIncludeList;
    }

    @Override
    public ExprienceIncludeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experience_include, parent, false);
        return new ExprienceIncludeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExprienceIncludeViewHolder holder, int position) {
        ExperienceInclude experienceInclude = experienceIncludeList.get(position);
        holder.tvExperienceName.setText(experienceInclude.TITLE);
        holder.tvExperienceContent.setText(experienceInclude.CONTENT);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be created before data arrives, and
        // onBindViewHolder is not reached with a null list because the count is zero.
        return experienceIncludeList != null ? experienceIncludeList.size() : 0;
    }


    class ExprienceIncludeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.experience_layout)
        RelativeLayout rlExperienceLayout;
        @BindView(R.id.experience_name)
        TextView tvExperienceName;
        @BindView(R.id.experience_content)
        TextView tvExperienceContent;

        public ExprienceIncludeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three annotated fields from itemView; the row layout must
            // contain all three ids or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
