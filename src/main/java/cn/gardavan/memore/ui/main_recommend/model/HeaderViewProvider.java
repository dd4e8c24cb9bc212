/*
 * Renders a header row in a multi-type list as a horizontally paging carousel of experiences. The
 * provider keeps the list reference it was given and shares it with each pager adapter, so changes
 * to that list show up after the row is rebound. The adapter reports a huge page count and maps
 * each position onto the list by modulo, which gives endless scrolling. The holder starts the
 * pager in the middle so the user can swipe both ways. Page taps go to the listener with the
 * wrapped list index.
 */
package cn.gardavan.memore.ui.main_recommend.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.model.Screen;
import cn.valrarix.lib.utils.UIUtil;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.widget.ExpandingViewPagerTransformer;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class HeaderViewProvider extends ItemViewProvider<Header, HeaderViewProvider.ViewHolder> {
    private OnItemClickListener listener;
    private ArrayList<Experience> mExperiences;

    public HeaderViewProvider(ArrayList<Experience> experiences,
                              @NonNull OnItemClickListener listener) {
        mExperiences = experiences;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Header header) {
        // Header has no data, so a bind only makes the pager re-read mExperiences. Its count
        // switches between 0 and Integer.MAX_VALUE as the list empties or fills.
        holder.mViewPager.getAdapter().notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewPager mViewPager;

        ViewHolder(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.viewPager);
            setupViewPager();
            mViewPager.setAdapter(new HeaderPagerAdapter());
            // getCount is either 0 or Integer.MAX_VALUE, so this centers the pager whenever the
            // list is non-empty at construction. Integer.MAX_VALUE / 2 is 1073741823, and with 3
            // experiences 1073741823 % 3 is 0, so the first page shown is the first experience.
            if (mViewPager.getAdapter().getCount() > 2) {
                mViewPager.setCurrentItem(Integer.MAX_VALUE / 2, false);
            }
        }

        private void setupViewPager() {
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            Screen screen = UIUtil.screenPx(mViewPager.getContext());
            Screen screenDp = UIUtil.screenDip(mViewPager.getContext());
            // The integer division happens before the multiplication. A 1080 px screen gives 1080
            // / 100 = 10, times 85 = 850 px, slightly less than 85% of the width.
            layoutParams.width = screen.width / 100 * 85;
            // Pixels per dp times 236 converts 236 dp to pixels. For example, 1920 px over 640 dp
            // is 3.0, giving a height of 708 px.
            layoutParams.height = (int) ((float) screen.height / screenDp.height * 236f);
            mViewPager.setOffscreenPageLimit(2);
            // Turning off clipping on both the pager and its parent lets neighbouring pages draw
            // beyond the pager's narrowed width.
            if (mViewPager.getParent() instanceof ViewGroup) {
                ViewGroup viewParent = (ViewGroup) mViewPager.getParent();
                viewParent.setClipChildren(false);
                mViewPager.setClipChildren(false);
            }
            mViewPager.setPageTransformer(true, new ExpandingViewPagerTransformer());
        }
    }

    private class HeaderPagerAdapter extends PagerAdapter {

        /**
         * Caches inflated page views by adapter position. destroyItem removes each entry, so only
         * pages that are still attached stay cached.
         */
        SparseArray<View> contentViews = new SparseArray<>();

        @Override
        public int getCount() {
            return mExperiences == null || mExperiences.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
            contentViews.remove(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            View inflate = contentViews.get(position);
            if (inflate == null) {
                inflate = LayoutInflater.from(context).inflate(R.layout.item_header_pager, container, false);
                contentViews.put(position, inflate);
            }
            ViewHolder holder = (ViewHolder) inflate.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.cover = inflate.findViewById(R.id.cover);
                holder.title = inflate.findViewById(R.id.title);
                holder.info = inflate.findViewById(R.id.info);
                holder.price = inflate.findViewById(R.id.price);
                inflate.setTag(holder);
            }
            // Wraps the huge position onto the list. For example, position 7 with 3 experiences
            // shows index 1.
            Experience experience = mExperiences.get(position % mExperiences.size());
            Glide.with(context).load(experience.Cover).centerCrop()
                    .placeholder(R.mipmap.ic_default_land)
                    .into(holder.cover);
            holder.title.setText(experience.Name);
            // A zero price shows fixed placeholder text. Any other price shows two decimals, so
            // 12.5 becomes "￥ 12.50".
            holder.price.setText(experience.price == 0f ? "价格待定"
                    : String.format(Locale.CHINA, "￥ %.2f", experience.price));
            holder.info.setText(formatInfoText(experience.Locale, experience.Duration, experience.CommentNum));
            container.addView(inflate);
            // The click listener is set again on every instantiation for this position. The index
            // uses the list size at click time, and the type argument is always 0.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position % mExperiences.size(), 0);
                }
            });
            return inflate;
        }

        private CharSequence formatInfoText(String locale, String duration, int commentNum) {
            // Joins locale, duration and comment count with full-width spaces, with a fixed suffix
            // after the count.
            return String.format(Locale.CHINA, "%s　%s　%d评论", locale, duration, commentNum);
        }

        /**
         * Stored as the page view's tag, so a cached page that is reused skips the findViewById
         * lookups.
         */
        class ViewHolder {
            ImageView cover;
            TextView title;
            TextView price;
            TextView info;
        }
    }
}
