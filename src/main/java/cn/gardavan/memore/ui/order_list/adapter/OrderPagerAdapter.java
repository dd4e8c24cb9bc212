/*
 * Builds a two-page order pager. Position 0 creates the experience-order fragment and any other
 * position creates the tasting-order fragment. Tab titles are looked up in TITLES by position.
 */
package cn.gardavan.memore.ui.order_list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab labels. Their count sets getCount, so adding a title also needs a matching branch in
     * getItem.
     */
    private static final String[] TITLES = {"体验订单", "试吃订单"};

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ExperienceOrderListFragment() : new TasteOrderFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
