/*
 * Pages through a list of Flow items, one TextView per page showing the flow's Intro, with Title
 * used as the page title. The list is held by reference, so changes to it only show after
 * notifyDataSetChanged. Each page reports taps with its position and the flow's Id.
 */
package cn.gardavan.memore.ui.experience.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.experience.model.Flow;

import java.util.ArrayList;

public class FlowAdapter extends PagerAdapter {

    /**
     * The caller's list is kept as is, not copied.
     */
    private ArrayList<Flow> flows;
    private OnItemClickListener listener;

    public FlowAdapter(@NonNull ArrayList<Flow> flows, @NonNull OnItemClickListener listener) {
        this.flows = flows;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return flows.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return flows.get(position).Title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The Flow and position are captured as final values, so the click handler reports the
        // page it was built for.
        final Flow flow = flows.get(position);
        // inflate is given the container with attachToRoot false, so the layout parameters come
        // from it but adding stays with the addView below.
        TextView contentView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_flow, container, false);
        contentView.setText(flow.Intro);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the flow's Id, not a fixed tag as in other lists.
                listener.onItemClick(position, flow.Id);
            }
        });
        // PagerAdapter requires instantiateItem to add the page itself, and destroyItem undoes
        // this step.
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
