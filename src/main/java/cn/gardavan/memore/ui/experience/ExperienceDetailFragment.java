/*
 * Shows one experience's detail page and acts as the view for ExperienceDetailPresenter.
 * trySetupData builds the loading/error overlay, binds the banner, flow and include adapters to
 * lists owned by the presenter, then asks the presenter for the detail; the presenter answers
 * through the contract methods, and updateUi fills the text, refreshes those adapters and picks
 * which article, review and picture slots to show. Banner pages that are videos start on selection
 * and on resume, pause when left or on pause, and a finished video advances the pager. Scrolling
 * drives the bouncing up arrow and the slide-in bottom bar, which share the dp64 distance.
 */
package cn.gardavan.memore.ui.experience;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.model.Screen;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.animator.AnimationListener;
import cn.gardavan.memore.animator.ViewAnimator;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.experience.adapter.BannerAdapter;
import cn.gardavan.memore.ui.experience.adapter.ExprienceIncludeAdapter;
import cn.gardavan.memore.ui.experience.adapter.FlowAdapter;
import cn.gardavan.memore.ui.experience.model.Flow;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main_think.model.Article;
import cn.gardavan.memore.ui.process.ProcessDetailActivity;
import cn.gardavan.memore.utils.ChineseNumberUtils;
import cn.gardavan.memore.utils.StatusUtils;
import cn.gardavan.memore.widget.ErrorView;

import com.bumptech.glide.Glide;
import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Registers itself as the scroll listener of contentGroup, the video completion listener of
 * BannerAdapter and the item click listener of FlowAdapter, so those callbacks land in the
 * overrides near the end of the class.
 */
public class ExperienceDetailFragment extends BaseFragment<ExperienceDetailActivity, ExperienceDetailPresenter> implements ExperienceDetailContract.IExperienceDetailView, NestedScrollView.OnScrollChangeListener, BannerAdapter.OnVideoCompletionListener, OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.title2nd)
    TextView title2nd;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_include_name)
    TextView tvIncludeName;
    @BindView(R.id.flow_layout)
    TextView flowLayout;
    @BindView(R.id.flow_tab)
    TabLayout flowTab;
    @BindView(R.id.flow_pager)
    ViewPager flowPager;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.suitable_crowd)
    TextView suitableCrowd;
    @BindView(R.id.certificates)
    TextView certificates;
    @BindView(R.id.start_location)
    TextView startLocation;
    @BindView(R.id.end_location)
    TextView endLocation;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.go_experience)
    TextView goExperience;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.article_layout)
    RelativeLayout articleLayout;
    @BindView(R.id.evaluate_layout)
    RelativeLayout evaluateLayout;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.not_evaluate_layout)
    TextView notEvaluateLayout;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.bottom_layout)
    TableRow bottomLayout;
    @BindView(R.id.content_group)
    NestedScrollView contentGroup;
    @BindView(R.id.intro2)
    TextView intro2;
    @BindView(R.id.loading_error_group)
    FrameLayout loadingErrorGroup;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.article2_layout)
    RelativeLayout article2Layout;
    @BindView(R.id.out_side_layout)
    LinearLayout outSideLayout;
    @BindView(R.id.user_head_icon)
    ImageView userHeadIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image_layout)
    TableRow imageLayout;

    /**
     * The three adapters are created in trySetupData over lists returned by the presenter, so when
     * those lists change only notifyDataSetChanged is needed to redraw them.
     */
    private ExprienceIncludeAdapter mExpencesAdapter;
    private BannerAdapter mBannerAdapter;
    private FlowAdapter mFlowAdapter;

    /**
     * Pixel value of 64 dp, set in trySetupData; it is both the slide distance of
     * hideLayout/showLayout and the scroll offset past which the bottom bar appears.
     */
    int dp64;
    /**
     * loadingView and errorView both live in loadingErrorGroup; the show* methods switch which of
     * them is visible.
     */
    private View loadingView;

    private ErrorView errorView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_experiencedetail;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        notEvaluateLayout.setText("体验得好开心，还没顾得上评价");
        goExperience.setText("预  订");

        certificates.setText("体验者须提供有效身份证件");

        // 加载布局
        loadingErrorGroup.setVisibility(View.VISIBLE);
        // Inflated with attachToRoot false so the group's layout params apply, then added by hand;
        // it stays visible, so the page opens in the loading state.
        loadingView = LayoutInflater.from(mActivity).inflate(R.layout.item_loading, loadingErrorGroup, false);
        loadingErrorGroup.addView(loadingView);
        // Starts GONE and is shown only by showEmptyOrErrorLayout.
        errorView = new ErrorView(context());
        errorView.setVisibility(View.GONE);
        loadingErrorGroup.addView(errorView);

        contentGroup.setOnScrollChangeListener(this);

        // Must be set before any scroll event, since onScrollChange compares against it; if
        // dipToPx returned 192, the slide distance and the threshold would both be 192 px.
        dp64 = UIUtil.dipToPx(context(), 64);

        flowTab.setTabTextColors(getResources().getColor(R.color.black_hint), getResources().getColor(R.color.black_text));
        flowTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.black_text));
        // FlowAdapter wraps the presenter's flow list and gets this fragment as its item click
        // listener; the TabLayout then takes its tab titles from the pager and scrolls when the
        // tabs overflow.
        flowPager.setAdapter(mFlowAdapter = new FlowAdapter(mPresenter.getFlowList(), this));
        flowTab.setupWithViewPager(flowPager);
        flowTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // banner
        //动态设置bannerlayout的高度
        Screen screen = UIUtil.screenPx(context());
        // Sets the banner block to the full screen height in pixels, so the first screen is the
        // banner alone.
        ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
        layoutParams.height = screen.height;
        bannerLayout.setLayoutParams(layoutParams);

        // The banner adapter reads the presenter's cover list, which updateUi fills later, and
        // reports finished videos back through onVideoCompletion.
        banner.setAdapter(mBannerAdapter = new BannerAdapter(mPresenter.getBannerUrls(), this));

        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected page index maps straight into the cover list, since the adapter is
                // built on that same list.
                Experience.CoversBean coversBean = mPresenter.getBannerUrls().get(position);
                // Cover type 2 is handled as a video: its page view is cast to UniversalVideoView
                // and started, and the info panel slides away; any other type brings the panel
                // back.
                if (coversBean.CoverType == 2) {
                    // 视频
                    View itemView = mBannerAdapter.getItemView(position);
                    if (itemView != null) {
                        ((UniversalVideoView) itemView).start();
                    }
                    hideLayout(info);
                } else {
                    showLayout(info);
                }

                // Pauses the video on the page being left; the instanceof test keeps image pages
                // from being cast.
                if (lastPosition != position) {
                    View lastPositionItemView = mBannerAdapter.getItemView(lastPosition);
                    if (lastPositionItemView != null && lastPositionItemView instanceof UniversalVideoView) {
                        ((UniversalVideoView) lastPositionItemView).pause();
                    }
                }

                // Stored after the pause step so the next selection knows which page to stop.
                // Example: moving from page 1 to 2 starts page 2 if it is a video, pauses page 1,
                // then lastPosition becomes 2.
                lastPosition = position;
            }
        });
        // Links the tab strip to the banner so it tracks the current page.
        tabLayout.setupWithViewPager(banner);

        // 获取数据
        mPresenter.requestExperienceDetail();

        // Starts the up-arrow animation, since the page opens scrolled to the top.
        showUpIcon();

        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Like the other adapters, this one is bound to the presenter's list, so updateUi only has
        // to refresh it.
        mExpencesAdapter = new ExprienceIncludeAdapter(mPresenter.getExpences());
        recycler.setAdapter(mExpencesAdapter);
    }

    /**
     * Index of the previously selected banner page; its default of 0 matches the pager's starting
     * page.
     */
    private int lastPosition;

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the current page's video on return to the fragment; getItemView can return null
        // when that page has not been built, hence the check.
        View childAt = mBannerAdapter.getItemView(banner.getCurrentItem());
        if (childAt != null && childAt instanceof UniversalVideoView) {
            UniversalVideoView videoView = ((UniversalVideoView) childAt);
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video while the fragment is not in front; canPause guards the pause
        // call.
        View childAt = mBannerAdapter.getItemView(banner.getCurrentItem());
        if (childAt != null && childAt instanceof UniversalVideoView) {
            UniversalVideoView videoView = ((UniversalVideoView) childAt);
            if (videoView.canPause()) {
                videoView.pause();
            }
        }
    }

    /**
     * 隐藏布局
     */
    private void hideLayout(final View info) {
        // An already hidden view needs nothing, so once the view has finished sliding out, further
        // scroll events do not run the slide again.
        if (info.getVisibility() == View.INVISIBLE || info.getVisibility() == View.GONE) {
            return;
        }
        // Slides the view down by dp64 pixels over 500 ms, then hides it when the animation stops.
        ViewAnimator
                .animate(info)
                .translationY(0, dp64)
                .duration(500)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // INVISIBLE rather than GONE keeps the view's space in the layout, so
                        // nothing around it moves.
                        info.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * 显示布局
     */
    private void showLayout(final View info) {
        // Mirror of hideLayout: returns at once if visible, otherwise makes the view visible as
        // the animation starts and slides it up from dp64 to 0 over 500 ms.
        if (info.getVisibility() == View.VISIBLE) {
            return;
        }
        ViewAnimator
                .animate(info)
                .translationY(dp64, 0)
                .duration(500)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // Visibility is set at the start, not the end, or the slide would run on
                        // an invisible view.
                        info.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    @Override
    public void showContentLayout() {
        // Showing content hides the whole loading/error group, whichever child was showing.
        contentGroup.setVisibility(View.VISIBLE);
        loadingErrorGroup.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingLayout() {
        // Hides the content and shows the spinner, making sure an earlier error view is not left
        // on top.
        contentGroup.setVisibility(View.GONE);
        loadingErrorGroup.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyOrErrorLayout(@DrawableRes int resId, String message, String actionText, cn.gardavan.memore.common.model.Error.OnErrorRecallListener onErrorRecallListener) {
        // Swaps the spinner for errorView and fills it with the given icon, message and action
        // label.
        contentGroup.setVisibility(View.GONE);
        loadingErrorGroup.setVisibility(View.VISIBLE);

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        errorView.setIconDrawable(resId);
        errorView.setMessage(message);
        errorView.setActionText(actionText);

        // The listener is handed to errorView as given, so what its action does is decided by the
        // caller.
        errorView.setOnErrorRecallListener(onErrorRecallListener);
    }

    @Override
    public void updateUi(Experience experience) {
        // Fills the page from one Experience: the name goes to three title views and the intro to
        // two.
        name.setText(experience.Name);
        name2.setText(experience.Name);
        title.setText(experience.Name);

        // A null intro is passed through as null; otherwise surrounding whitespace is trimmed.
        intro.setText(experience.Intro == null ? null : experience.Intro.trim());
        intro2.setText(experience.Intro == null ? null : experience.Intro.trim());
        state.setText(StatusUtils.getExperienceStatusName(experience.ActivityStatus));

        // banner的数据
        mPresenter.getBannerUrls().addAll(experience.Covers);
        // Covers were appended to the same list the banner adapter reads, so a refresh is enough
        // to show the new pages.
        mBannerAdapter.notifyDataSetChanged();

        // Visibility is decided from the presenter's flow list, not from the Experience, so that
        // list must already be filled when updateUi runs; an empty list hides the heading, tabs
        // and pager together.
        if (mPresenter.getFlowList().size() == 0) {
            flowLayout.setVisibility(View.GONE);
            flowTab.setVisibility(View.GONE);
            flowPager.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            flowTab.setVisibility(View.VISIBLE);
            flowPager.setVisibility(View.VISIBLE);
        }

        mFlowAdapter.notifyDataSetChanged();
        // A price of 0 shows a placeholder text instead of an amount; any other value goes through
        // StringUtil.format2RMB.
        price.setText(experience.price == 0 ? "价格待定" : StringUtil.format2RMB(experience.price));
        // Status 2 gets the yellow button background with dark text; every other status gets the
        // shape_enable_button_bg background with secondary white text.
        if (experience.ActivityStatus == 2) {
            goExperience.setBackgroundResource(R.drawable.sel_yellow_button_bg_c5);
            goExperience.setTextColor(getResources().getColor(R.color.black_text));
        } else {
            goExperience.setBackgroundResource(R.drawable.shape_enable_button_bg);
            goExperience.setTextColor(getResources().getColor(R.color.white_secondary_text));
        }

        // The include heading is shown only when the presenter's include list has entries.
        if (ListUtil.isEmpty(mPresenter.getExpences())) {
            tvIncludeName.setVisibility(View.GONE);
        } else {
            tvIncludeName.setVisibility(View.VISIBLE);
        }
        mExpencesAdapter.notifyDataSetChanged();

        suitableCrowd.setText(experience.Suitable);
        // Both locations get a label prefix; String.format prints a null location as the text
        // null.
        startLocation.setText(String.format(Locale.CHINA, "出发地点：%s", experience.BeginLocale));
        endLocation.setText(String.format(Locale.CHINA, "体验地点：%s", experience.Locale));
        time.setText(experience.BeginMoment);

        // Reuses the contract method, so the like icon follows the same rule as later like
        // updates.
        notifyLike(experience.IsLike);

        // At most two articles are shown: none hides the whole block, one hides the second slot,
        // and two or more fill both slots from the first two entries, ignoring the rest.
        if (ListUtil.isEmpty(experience.Articles)) {
            outSideLayout.setVisibility(View.GONE);
        } else if (experience.Articles.size() == 1) {
            // 一篇文章
            outSideLayout.setVisibility(View.VISIBLE);
            article2Layout.setVisibility(View.GONE);

            Article article = experience.Articles.get(0);
            updateArticle(article, articleLayout, title1, icon1, info1);
        } else {
            // 多篇文章
            outSideLayout.setVisibility(View.VISIBLE);
            article2Layout.setVisibility(View.VISIBLE);

            Article article = experience.Articles.get(0);
            updateArticle(article, articleLayout, title1, icon1, info1);
            Article article2 = experience.Articles.get(1);
            updateArticle(article2, article2Layout, title2, icon2, info2);
        }

        // A null Comments means there is no review, so the placeholder text takes its place;
        // otherwise its fields fill the single review block.
        if (experience.Comments == null) {
            evaluateLayout.setVisibility(View.GONE);
            notEvaluateLayout.setVisibility(View.VISIBLE);
        } else {
            evaluateLayout.setVisibility(View.VISIBLE);
            notEvaluateLayout.setVisibility(View.GONE);

            // The avatar is cropped to a circle, with a default icon while it loads.
            Glide.with(context()).load(experience.Comments.Headpic)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context()))
                    .placeholder(R.mipmap.ic_default_icon)
                    .into(userHeadIcon);
            userName.setText(experience.Comments.NickName);
            // The review time has its T separator replaced by a space for display.
            date.setText(experience.Comments.CreatedTime.replace('T', ' '));
            // Up to two review pictures are shown: none hides the row, one fills image1, and two
            // or more fill image1 and image2 from the first two URLs.
            if (ListUtil.isEmpty(experience.Comments.Pictures)) {
                imageLayout.setVisibility(View.GONE);
            } else {
                imageLayout.setVisibility(View.VISIBLE);
                if (experience.Comments.Pictures.size() == 1) {
                    Glide.with(context())
                            .load(experience.Comments.Pictures.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image1);
                    // INVISIBLE keeps image2's slot in the row while leaving it empty.
                    image2.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(context())
                            .load(experience.Comments.Pictures.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image1);
                    Glide.with(context())
                            .load(experience.Comments.Pictures.get(1))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image2);
                    image2.setVisibility(View.VISIBLE);
                }
            }
            content.setText(experience.Comments.Content);
        }


    }

    public void notifyLike(boolean isLike) {
        // Only swaps the icon; the like state itself is held by the caller.
        like.setImageResource(isLike ? R.drawable.ic_action_liked : R.drawable.ic_action_like);
    }

    /**
     * Binds one article slot: title, cover image, date-and-comment line, and a click that opens
     * the article detail screen.
     */
    private void updateArticle(final Article article, View articleLayout, TextView title, ImageView icon, TextView info) {
        title.setText(article.Title);
        Glide.with(context()).load(article.Cover)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_port)
                .into(icon);
        info.setText(formatDateAndComment(article.CreatedTime, article.CommentNum));
        articleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Passes the whole Article under the key parcelable_object; that key is what the
                // receiving screen has to look up.
                intent.putExtra("parcelable_object", article);
                startActivity(intent, ArticleDetailActivity.class, false);
            }
        });
    }

    private CharSequence formatDateAndComment(String createdTime, int commentNum) {
        return String.format(Locale.CHINA, "%s　评论数：%d", createdTime.replace('T', ' '), commentNum);
    }

    @OnClick({
            R.id.back,
            R.id.share,
            R.id.go_experience, R.id.more, R.id.like
    })
    public void onClick(View view) {
        // Routes the top and bottom bar buttons; every case except back and like goes straight to
        // the presenter.
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share:
                mPresenter.share();
                break;
            case R.id.go_experience:
                mPresenter.goExperience();
                break;
            case R.id.more:
                // 查看更多评论
                mPresenter.seeMoreEvaluate();
                break;
            case R.id.like:
                // Liking needs a signed-in user: when the presenter says login is needed, the
                // login screen opens instead of sending the like.
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    mPresenter.like();
                }
                break;
        }
    }

    @OnClick({R.id.return_policy, R.id.contact_us})
    public void onServiceClick(View view) {
        // Service links are handled apart from the bar buttons; both just hand off to the
        // presenter.
        switch (view.getId()) {
            case R.id.return_policy:
                mPresenter.returnPolicy();
                break;
            case R.id.contact_us:
                mPresenter.contactUs();
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll away from the top hides the up arrow; returning to exactly 0 shows it again.
        if (scrollY > 0) {
            hideUpIcon();
        } else {
            showUpIcon();
        }

        // The bottom bar slides in once the page is scrolled more than dp64 pixels and slides out
        // at or below it; with dp64 at 192, scrollY 100 hides it and 200 shows it.
        if (scrollY > dp64) {
            showLayout(bottomLayout);
        } else {
            hideLayout(bottomLayout);
        }
    }

    private void hideUpIcon() {
        // Only hides the arrow; its animators keep running, so showUpIcon can reveal it without
        // restarting them.
        ivUp.setVisibility(View.GONE);
    }

    // the arrow's endless animators: started once, cancelled with the view
    private final List<Animator> animators = new ArrayList<>();

    /**
     * Makes the arrow visible and, on the first call only, starts its endless fade and bob
     * animations; later calls only change visibility because the list is no longer empty.
     */
    private void showUpIcon() {
        ivUp.setVisibility(View.VISIBLE);
        if (!animators.isEmpty()) {
            return;
        }

        // Fades from -0.1 up to 1 and back over 2 seconds, repeating forever.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ivUp, "alpha", -0.1f, 1f, -0.1f);
        alphaAnim.setDuration(2000);
        alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnim.start();
        animators.add(alphaAnim);

        // Bobs the arrow 3 px either way on the same 2-second cycle, so fade and motion stay in
        // step.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(ivUp, "translationY", -3f, 3f, -3f);
        translationYAnim.setDuration(2000);
        translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnim.start();
        animators.add(translationYAnim);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(android.R.attr.delay);

        animatorSet.start();
        // The set is kept in the list too, so onDestroyView cancels it along with the two
        // animators.
        animators.add(animatorSet);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the infinite animators, which would otherwise keep running on the old
        // ivUp after its layout is gone.
        for (Animator animator : animators) {
            animator.cancel();
        }
        // Clearing the list lets showUpIcon build new animators for the next view, since it only
        // starts them when the list is empty.
        animators.clear();
        super.onDestroyView();
    }

    @Override
    public void onVideoCompletion(int position) {
        // Advances the banner after a video ends, wrapping to the first page after the last: with
        // 3 covers, the end of page 2 sets position to -1 and moves to page 0, while the end of
        // page 0 moves to page 1.
        if (position == mPresenter.getBannerUrls().size() - 1) {
            position = -1;
        }
        banner.setCurrentItem(position + 1);
    }

    @Override
    public void onItemClick(int flowIndex, int id) {
        // The flow is taken from the page the flow pager currently shows, and its Id goes to the
        // process detail screen as intentId.
        int currentItem = flowPager.getCurrentItem();
        Flow flow = mPresenter.getFlowList().get(currentItem);

        Intent intent = new Intent();
        intent.putExtra("intentId", flow.Id);
        // The title embeds the current page index as converted by ChineseNumberUtils.getNumber.
        intent.putExtra("titleName", String.format(Locale.CHINA, "体验%s详情", ChineseNumberUtils.getNumber(currentItem)));
        startActivity(intent, ProcessDetailActivity.class, false);
    }

}
