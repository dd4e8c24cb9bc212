/*
 * Builds the main screen UI: a toolbar, a tab strip bound to a view pager, and a slide-in menu
 * holding MineFragment. The menu opens and closes with a guillotine animation. The main toolbar's
 * navigation button opens the menu and the menu toolbar's button closes it; the presenter pulls
 * both buttons out of their toolbars. Open and closed events are stored in the presenter, where
 * the activity's back handling reads them.
 */
package cn.gardavan.memore.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.main.adapter.MainPagerAdapter;
import cn.gardavan.memore.ui.main_mine.MineFragment;
import cn.gardavan.memore.ui.setting.SettingActivity;
import cn.gardavan.memore.widget.guillotine.animation.GuillotineAnimation;
import cn.gardavan.memore.widget.guillotine.interfaces.GuillotineListener;

public class MainFragment extends BaseFragment<MainActivity, MainPresenter> implements MainContract.IMainView,
        View.OnClickListener {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.set)
    ImageView ivSet;

    ImageButton open;
    private GuillotineAnimation mGuillotineAnimation;
    private DrawerArrowDrawable mCloseDrawable;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // There are two arrow drawables: one stays as the main toolbar's icon, and the other sits
        // in the menu's toolbar and morphs while the animation runs.
        DrawerArrowDrawable mDrawable = new DrawerArrowDrawable(context());
        mDrawable.setColor(Color.WHITE);
        mCloseDrawable = new DrawerArrowDrawable(context());
        mCloseDrawable.setColor(Color.WHITE);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(mDrawable);
        mActivity.setSupportActionBar(toolbar);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.colorAccent));
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // The button is read after setNavigationIcon, because setting an icon is what makes the
        // toolbar create its navigation button. The result is null if the button cannot be read.
        open = mPresenter.setupOpenButton(toolbar);
        setupMenu();
        // The name matches the action MainPresenter.dealReceive handles by closing the menu and
        // switching pages.
        addAction("empty_action_click");
    }

    private void setupMenu() {
        // Root is passed as the parent only for layout params; the menu is attached by hand, so it
        // sits above the pager inside root.
        View menu = LayoutInflater.from(context()).inflate(R.layout.layout_menu, root, false);
        menu.setOnClickListener(this);
        root.addView(menu);
        Toolbar toolbar = (Toolbar) menu.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(mCloseDrawable);
        toolbar.inflateMenu(R.menu.menu_set);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_set:
                        startActivity(SettingActivity.class, false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // The menu toolbar's navigation button serves as the close trigger, turned 90 degrees.
        final ImageButton close = mPresenter.setupOpenButton(toolbar);
        close.setRotation(90);
        // As in the activity, the child fragment manager keeps MineFragment across recreation. The
        // settings icon is made visible only when the fragment is freshly added.
        MineFragment mMineFragment = (MineFragment) getChildFragmentManager().findFragmentById(R.id.menu_content);
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
            getChildFragmentManager().beginTransaction().add(R.id.menu_content, mMineFragment).commit();
            ivSet.setVisibility(View.VISIBLE);
        }
        // Starting closed matches the presenter's menuIsClose default of true. open is the trigger
        // that starts opening and close the one that starts closing.
        mGuillotineAnimation = new GuillotineAnimation.GuillotineBuilder(menu, close, open)
                .setDuration(500)
                .setRightToLeftLayout(true)
                .setClosedOnStart(true)
                .setGuillotineListener(new GuillotineListener() {
                    @Override
                    public void onGuillotineOpened() {
                        mPresenter.setMenuIsClosed(false);
                    }

                    @Override
                    public void onGuillotineClosed() {
                        mPresenter.setMenuIsClosed(true);
                    }

                    @Override
                    public void onGuillotineOnOpen() {

                    }

                    @Override
                    public void onGuillotineOnClose() {

                    }

                    @Override
                    public void onGuillotineProgress(float progression) {
                        // Progress drives the close icon's morph, from hamburger at 0 toward arrow
                        // at 1.
                        mCloseDrawable.setProgress(progression);
                    }
                })
                .build();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the old toolbar's navigation button along with the view.
        open = null;
    }

    @Override
    public void closeMenu() {
        mGuillotineAnimation.close();
    }

    @Override
    public void goAction(int pagePosition) {
        // The menu is closed before the page changes.
        closeMenu();
        pager.setCurrentItem(pagePosition);
    }

    @Override
    public void onClick(View view) {

    }
}
