/*
 * Supplies the home screen's four tabs, pairing each position with a title from TITLES and a new
 * fragment from getItem.
 */
package cn.gardavan.memore.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.gardavan.memore.ui.main_experience.ExperienceFragment;
import cn.gardavan.memore.ui.main_recommend.RecommendFragment;
import cn.gardavan.memore.ui.main_taste.TasteFragment;
import cn.gardavan.memore.ui.main_think.ThinkFragment;

/**
 * 首页的四个标签: 推荐, 体验, 闪念, 品味 (empty_action_click 跳到 1 体验, 3 品味)
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count, so an added title also needs a case in getItem, or its
     * page falls to the default fragment.
     */
    private static final String[] TITLES = {"推荐", "体验", "闪念", "品味"};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns a new fragment on each call; FragmentPagerAdapter calls this only when it holds no
     * fragment for that position yet.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RecommendFragment();
            case 1:
                return new ExperienceFragment();
            case 2:
                return new ThinkFragment();
            // Position 3, and any position past the listed cases, gets the taste fragment.
            default:
                return new TasteFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TITLES directly, so a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
