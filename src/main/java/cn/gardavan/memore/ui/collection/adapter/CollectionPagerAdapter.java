/*
 * Feeds a pager with three tabs. TITLES fixes both the page count and each tab's label, and
 * getItem builds a new collection fragment for the position asked for.
 */
package cn.gardavan.memore.ui.collection.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment;
import cn.gardavan.memore.ui.collection_think.CollectionThinkFragment;

public class CollectionPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"体验", "品味", "闪念"};

    public CollectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CollectionExperienceFragment();
            case 1:
                return new CollectionTasteFragment();
            // Any position other than 0 or 1 lands here, so position 2, and any index out of
            // range, gives a CollectionThinkFragment.
            default:
                return new CollectionThinkFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside 0..2 throws
        // ArrayIndexOutOfBoundsException. Pages asked for within getCount() stay in range.
        return TITLES[position];
    }
}
