/*
 * Renders the goods detail page and forwards user actions to GoodsDetailPresenter. trySetupData
 * builds a loading/error overlay and a WebView for the HTML description, then starts with the
 * content hidden. It asks the presenter for the details, and for the cart count when no login is
 * needed. The presenter then drives the show*Layout methods and updateUi, which fills images, the
 * designer, the optional comment and up to two linked articles. Click handlers call presenter
 * actions. Like, add-to-cart and focus first redirect to login when needed, and the AR action
 * waits for the camera permission.
 */
package cn.gardavan.memore.ui.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main_think.model.Article;
import cn.gardavan.memore.widget.ErrorView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodsDetailFragment extends BaseFragment<GoodsDetailActivity, GoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.bottom_layout)
    TableRow bottomLayout;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.addFocus)
    CheckedTextView addFocus;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.desginer_name)
    TextView desginerName;
    @BindView(R.id.user_head_icon)
    ImageView userHeadIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.idea)
    TextView idea;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image_layout)
    TableRow imageLayout;
    @BindView(R.id.loading_error_group)
    FrameLayout loadingErrorGroup;
    @BindView(R.id.content_group)
    NestedScrollView contentGroup;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.evaluate_layout)
    RelativeLayout evaluateLayout;
    @BindView(R.id.article_layout)
    RelativeLayout articleLayout;
    @BindView(R.id.article2_layout)
    RelativeLayout article2Layout;
    @BindView(R.id.out_side_layout)
    LinearLayout outSideLayout;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.title2nd)
    TextView title2nd;
    @BindView(R.id.not_evaluate_layout)
    TextView notEvaluateLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Created in code instead of bound from the layout, added to contentLayout in trySetupData,
     * and destroyed and nulled in onDestroyView.
     */
    private WebView mWebView;
    /**
     * errorView and loadingView both sit inside loadingErrorGroup, and the show*Layout methods
     * toggle which one is visible.
     */
    private ErrorView errorView;
    private View loadingView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_goodsdetail;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Fixed text shown in place of the comment block when the commodity has no comment.
        notEvaluateLayout.setText("这里的评论都去隔壁体验了");
        mWebView = new WebView(context());
        // A wide view port lets the description HTML use its viewport meta tag for layout width.
        mWebView.getSettings().setUseWideViewPort(true);
        // Links inside the product description are not followed
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return true;
                    }
                });
        mWebView.setFocusable(false);
        // Index 1 places the description after the first child of contentLayout, not at the end.
        contentLayout.addView(mWebView, 1);
        // The content stays hidden behind the overlay until the presenter calls showContentLayout.
        contentGroup.setVisibility(View.GONE);
        loadingErrorGroup.setVisibility(View.VISIBLE);
        // Inflated with attachToRoot false and then added explicitly, so loadingView refers to the
        // inflated view itself rather than the group.
        loadingView = LayoutInflater.from(mActivity).inflate(R.layout.item_loading, loadingErrorGroup, false);
        loadingErrorGroup.addView(loadingView);
        errorView = new ErrorView(context());
        errorView.setVisibility(View.GONE);
        loadingErrorGroup.addView(errorView);
        // The detail request always goes out. The cart count is only requested when needLogin()
        // returns false.
        mPresenter.requestGoodsDetail();
        if (!mPresenter.needLogin())
            mPresenter.requestShoppingCartNumber();
    }

    @Override
    public void showContentLayout() {
        contentGroup.setVisibility(View.VISIBLE);
        loadingErrorGroup.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingLayout() {
        contentGroup.setVisibility(View.GONE);
        loadingErrorGroup.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyOrErrorLayout(@DrawableRes int icon, String message, String action, cn.gardavan.memore.common.model.Error.OnErrorRecallListener listener) {
        contentGroup.setVisibility(View.GONE);
        loadingErrorGroup.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setIconDrawable(icon);
        errorView.setMessage(message);
        errorView.setActionText(action);
        errorView.setOnErrorRecallListener(listener);
    }

    @Override
    public void updateUi(Commodity commodity, boolean isFocus) {
        Glide.with(context())
                .load(commodity.Cover)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_land)
                .into(cover);
        name2.setText(commodity.Name);
        // With a null base URL the HTML string is loaded against about:blank, so relative
        // references in it have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, commodity.Content, "text/html", "utf-8", null);

        Glide.with(context())
                .load(commodity.Desginer.Cover)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context()))
                .placeholder(R.mipmap.ic_default_icon)
                .into(headIcon);
        desginerName.setText(commodity.Desginer.Name);
        idea.setText(commodity.Desginer.Idea);


        // Without a comment, the comment block is swapped for the fixed notice text set in
        // trySetupData.
        if (commodity.comment == null) {
            evaluateLayout.setVisibility(View.GONE);
            notEvaluateLayout.setVisibility(View.VISIBLE);
        } else {
            evaluateLayout.setVisibility(View.VISIBLE);
            notEvaluateLayout.setVisibility(View.GONE);
            Glide.with(context())
                    .load(commodity.comment.Headpic)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context()))
                    .placeholder(R.mipmap.ic_default_icon)
                    .into(userHeadIcon);
            userName.setText(commodity.comment.NickName);
            // Replaces the 'T' between the date and time parts of the timestamp with a space.
            date.setText(commodity.comment.CreatedTime.replace('T', ' '));
            content.setText(commodity.comment.Content);


            // Shows at most two pictures. With one, image2 becomes INVISIBLE so it still keeps its
            // slot. With two or more, both views are filled and the rest are ignored, so three
            // pictures load only indices 0 and 1.
            if (ListUtil.isEmpty(commodity.comment.Pictures))
                imageLayout.setVisibility(View.GONE);
            else {
                imageLayout.setVisibility(View.VISIBLE);
                if (commodity.comment.Pictures.size() == 1) {
                    Glide.with(context())
                            .load(commodity.comment.Pictures.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image1);
                    image2.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(context())
                            .load(commodity.comment.Pictures.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image1);
                    Glide.with(context())
                            .load(commodity.comment.Pictures.get(1))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_small)
                            .into(image2);
                    image2.setVisibility(View.VISIBLE);
                }
            }
        }

        // Articles follow the same pattern: none hides outSideLayout, one shows only the first
        // row, and two or more fill both rows and ignore any further articles.
        if (ListUtil.isEmpty(commodity.Article))
            outSideLayout.setVisibility(View.GONE);
        else if (commodity.Article.size() == 1) {
            outSideLayout.setVisibility(View.VISIBLE);
            article2Layout.setVisibility(View.GONE);
            Article article = commodity.Article.get(0);
            updateArticle(article, articleLayout, title1, icon1, info1);
        } else {
            outSideLayout.setVisibility(View.VISIBLE);
            article2Layout.setVisibility(View.VISIBLE);
            Article article = commodity.Article.get(0);
            updateArticle(article, articleLayout, title1, icon1, info1);
            Article article2 = commodity.Article.get(1);
            updateArticle(article2, article2Layout, title2, icon2, info2);
        }

        name.setText(commodity.Name);
        price.setText(StringUtil.format2RMB(commodity.Price));
        // The focus state comes from the caller, while the like icon follows commodity.isLike.
        addFocus.setChecked(isFocus);
        notifyLike(commodity.isLike);

    }

    @Override
    public TextView getNumberView() {
        return cartNum;
    }

    @Override
    public void updateFocus(boolean isFocus) {
        addFocus.setChecked(isFocus);
    }

    @Override
    public void notifyLike(boolean like) {
        // Called by updateUi as well as by the presenter, so the icon is reset from the commodity
        // on every refresh.
        this.like.setImageResource(like ? R.drawable.ic_action_liked : R.drawable.ic_action_like);
    }

    /**
     * Fills one article row and makes the whole row open ArticleDetailActivity, with the article
     * passed as the parcelable_object extra. The article is final because the click listener
     * captures it.
     */
    private void updateArticle(final Article article, View articleLayout, TextView title, ImageView icon, TextView info) {
        title.setText(article.Title);
        Glide.with(context())
                .load(article.Cover)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_default_port)
                .into(icon);
        info.setText(formatDateAndComment(article.CreatedTime, article.CommentNum));
        articleLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("parcelable_object", article);
                        startActivity(intent, ArticleDetailActivity.class, false);
                    }
                });
    }

    private CharSequence formatDateAndComment(String createdTime, int comment) {
        // Joins the timestamp, with 'T' turned into a space, and the comment count behind a wide
        // separator. Locale.CHINA fixes how %d renders the count.
        return String.format(Locale.CHINA, "%s　评论数：%d", createdTime.replace('T', ' '), comment);
    }

    @OnClick(2131755265)
    public void onClick() {
        mPresenter.toDesignerActivity();
    }

    @OnClick({R.id.back, R.id.share, R.id.return_policy, R.id.contact_us,
            R.id.more, R.id.like, R.id.shopping_cart, R.id.add_to_cart,
            R.id.ar, R.id.addFocus,R.id.special_note,R.id.product_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share:
                mPresenter.share();
                break;
            case R.id.return_policy:
                mPresenter.returnPolicy();
                break;
            case R.id.contact_us:
                // ACTION_DIAL opens the dialer with the presenter's number filled in, without
                // placing the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPresenter.getCall()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.more:
                mPresenter.seeModeEvaluate();
                break;
            case R.id.like:
                // Like, add-to-cart and focus all send a logged-out user to LoginActivity and
                // return before the presenter action runs.
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                mPresenter.commodityCollection();
                break;
            case R.id.shopping_cart:
                mPresenter.toShoppingCart();
                break;
            case R.id.add_to_cart:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                mPresenter.addToShoppingCart();
                break;
            case R.id.ar:
                // From API level M the camera permission is checked at run time. If it is missing,
                // the request goes out with code 0x100 and the AR action resumes in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0x100);
                    return;
                }
                mPresenter.ar();
                break;
            case R.id.addFocus:
                if (mPresenter.needLogin()){
                    startActivity(LoginActivity.class,false);
                    return;
                }
                // Toggles focus: an existing focus is removed and the return skips designerFocus;
                // otherwise focus is added.
                if (mPresenter.isFocus()){
                    mPresenter.designerUnFocus();
                    return;
                }
                mPresenter.designerFocus();
                break;
            case R.id.special_note:
                mPresenter.specialNote();
                break;
            case R.id.product_information:
                mPresenter.productInformation();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        contentLayout.removeAllViews();
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 0x100 from the AR button is handled here. A grant runs the AR action, while a
        // denial or an empty result array shows a tip, and any other code goes to the superclass.
        switch (requestCode) {
            case 0x100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.ar();
                } else {
                    Tips("需要打开相机权限才能使用摆摆看");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
