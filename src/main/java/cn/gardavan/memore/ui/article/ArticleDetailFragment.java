/*
 * Article detail screen, shown inside ArticleDetailActivity and acting as the presenter's view.
 * Setup builds a WebView for the HTML body, fills title, cover and read count from the article
 * passed in, and asks the presenter for the full detail. The presenter later calls updateUi,
 * notifyLike and isLand. Clicks on back, comment, collect and share are routed either to the
 * presenter or to other screens. Teardown releases the video player and destroys the WebView.
 */
package cn.gardavan.memore.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.comment.CommentListActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.main_think.model.Article;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Locale;

import okhttp3.HttpUrl;

public class ArticleDetailFragment extends BaseFragment<ArticleDetailActivity, ArticleDetailPresenter>
        implements ArticleDetailContract.IArticleDetailView {
    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_articledetail;
    }

    @BindView(R.id.back2)
    ImageView back;
    @BindView(R.id.title2)
    TextView title;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.read_num)
    TextView readNum;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoPlayer;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;

    private WebView contentWebView;

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video as soon as the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Hidden by default; updateUi only shows it for video articles.
        videoPlayer.setVisibility(View.GONE);
        // Built from the application context, so the WebView holds no reference to the activity.
        contentWebView = new WebView(mActivity.getApplicationContext());
        int margin = UIUtil.dipToPx(context(), 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        contentWebView.setLayoutParams(params);
        // Links inside the article open the matching experience or goods page instead of navigating
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, a link ending in ?memoreTargetType=2&memoreTargetId=15 opens
                // GoodsDetailActivity with intentId 15, and type 1 opens ExperienceDetailActivity.
                // Any other type, or a missing parameter, opens nothing.
                HttpUrl httpUrl = HttpUrl.parse(url);
                // not a web link (mail, phone) or a malformed one: nothing to open
                if (httpUrl == null) {
                    return true;
                }
                String targetType = httpUrl.queryParameter("memoreTargetType");
                String targetId = httpUrl.queryParameter("memoreTargetId");
                if (!TextUtils.isEmpty(targetType) && !TextUtils.isEmpty(targetId)) {
                    Integer type = Integer.valueOf(targetType);
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("intentId", Integer.valueOf(targetId));
                        startActivity(intent, ExperienceDetailActivity.class, false);
                    } else if (type == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("intentId", Integer.valueOf(targetId));
                        startActivity(intent, GoodsDetailActivity.class, false);
                    }
                }
                // Returning true for every URL means the WebView itself never navigates away from
                // the article.
                return true;
            }
        });
        // Inserted as the third child of contentLayout, between existing children in the layout.
        contentLayout.addView(contentWebView, 2);

        // The detail arrives later on the main thread through updateUi. The line below first fills
        // the header from the article passed in the intent.
        mPresenter.requestArticleDetail();

        initTitleAndCover(mPresenter.getArticle());
    }

    /**
     * Used both for the first preview and again from updateUi after the full detail loads.
     */
    void initTitleAndCover(Article mArticle) {
        title.setText(mArticle.Title);
        title.postInvalidate();
        Glide.with(context()).load(mArticle.Cover).centerCrop().placeholder(R.mipmap.ic_default_land).into(cover);

        // Shows the article's page view count as a read-count label.
        readNum.setText(String.format(Locale.CHINA, "阅读量：%d", mArticle.PageView));
    }

    @OnClick({R.id.back2, R.id.share, R.id.collection, R.id.comment, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back buttons close the activity.
            case R.id.back:
            case R.id.back2://返回
                finishActivity();
                break;
            case R.id.comment://评论
                Intent intent = new Intent();
                // Opens the comment list for this article, with commentType 1 marking the comments
                // as article comments.
                intent.putExtra("intentId", mPresenter.getArticle().Id);
                intent.putExtra("commentType", 1);
                startActivity(intent, CommentListActivity.class, false);
                break;
            case R.id.collection://收藏
                // Whether this likes or unlikes, and whether login is needed first, is decided by
                // the presenter.
                mPresenter.collectionArticle();
                break;
            case R.id.share://分享
                mPresenter.share();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the WebView from its parent before stopping and destroying it means a destroyed
        // view is never left attached. super is called last.
        videoPlayer.release();
        contentLayout.removeAllViews();
        contentWebView.stopLoading();
        contentWebView.removeAllViews();
        contentWebView.destroy();
        contentWebView = null;
        super.onDestroyView();
    }

    @Override
    public void updateUi(Article mArticle) {
        initTitleAndCover(mArticle);
        // CreatedTime must have at least ten characters, because only its first ten are shown as
        // the time.
        info.setText(String.format(Locale.CHINA, "作者：%s  时间：%s", mArticle.publisher.NickName, mArticle.CreatedTime.substring(0, 10)));
        // Loads the HTML body with no base URL, so links are handed to the WebViewClient set up in
        // trySetupData.
        contentWebView.loadDataWithBaseURL(null, mArticle.Content, "text/html", "utf-8", null);
        notifyLike(mArticle.IsLike);
        // Type 3 is a video article. The player uses Entity as its source and Cover as its
        // thumbnail, and the cover image and the back2 button are hidden.
        if (mArticle.IArticleType == 3) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(mArticle.Entity, 0, "");
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(mArticle.Cover).asBitmap().centerCrop().into(videoPlayer.thumbImageView);
            cover.setVisibility(View.GONE);
            back.clearAnimation();
            back.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyLike(boolean isLike) {
        // The label, text colour and left icon all switch together, so the button always reflects
        // the current like state.
        collection.setText(isLike ? "已收藏" : "收藏");
        collection.setTextColor(getResources().getColor(isLike ? R.color.colorAccent : R.color.black_secondary_text));
        collection.setCompoundDrawablesWithIntrinsicBounds(
                isLike ? R.mipmap.ic_collected_article : R.mipmap.ic_collection_article,
                0, 0, 0);
    }

    @Override
    public boolean isLand() {
        // Returns the video player's backPress result, which is true when the player took the back
        // key itself.
        return JCVideoPlayer.backPress();
    }
}
