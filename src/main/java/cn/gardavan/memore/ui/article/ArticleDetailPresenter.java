/*
 * Presenter for the article detail screen. It starts from the Article passed in through Dagger,
 * keeps that article's Id fixed as id, and fetches the full detail, which replaces mArticle and is
 * pushed to the view. Liking and unliking are toggled from mArticle.IsLike and written back on
 * success, so the flag and the button stay matched. share builds a web share card from the current
 * article. Each network call shows loading while it subscribes, hides it when the call ends, and
 * registers its subscription with the base presenter.
 */
package cn.gardavan.memore.ui.article;

import android.app.Activity;
import android.text.TextUtils;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.R;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main_think.model.Article;
import cn.gardavan.memore.utils.HtmlUtils;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ArticleDetailPresenter extends
        BasePresenter<ArticleDetailContract.IArticleDetailView, APIService, CacheService> {
    /**
     * Fixed at construction, so later requests and the share link use the first article's Id even
     * after mArticle is replaced.
     */
    private final int id;
    private Article mArticle;

    @Inject
    ArticleDetailPresenter(ArticleDetailContract.IArticleDetailView view, APIService apiService, CacheService cacheService, Article article) {
        super(view, apiService, cacheService);
        mArticle = article;
        id = article.Id;
    }

    public Article getArticle() {
        return mArticle;
    }

    void requestArticleDetail() {
        // The first subscribeOn puts the request on the io scheduler. The second makes
        // doOnSubscribe, and so showLoading, run on the main thread. observeOn delivers the result
        // back to the main thread. likeArticle and delikeArticle use the same chain.
        Subscription subscription = mApiService.requestArticleDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate runs after both success and error, so the loading
                        // indicator is hidden in either case.
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // Only returnCode 1 counts as success; any other code shows the server's
                        // returnMsg.
                        if (response.returnCode == 1) {
                            // Replaces the preview article with the parsed full detail, which
                            // later calls such as share and collectionArticle then read.
                            mArticle = JSON.parseObject(response.returnData, Article.class);
                            mView.updateUi(mArticle);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and then the error message is shown to the
                        // user.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    public void share() {
        // When mArticle is null, default title and intro texts are used. Otherwise the intro is
        // the article's HTML body converted to plain text.
        String title = mArticle == null ? "你的好友给你分享了一篇好文" : mArticle.Title;
        String intro = mArticle == null ? "一起,活成想要的样子" : HtmlUtils.htmlToText(mArticle.Content);
        // Builds the share link from a fixed base and the article id, with type 3 in the query.
        String target = String.format(Locale.CHINA, "%s/Home/Share?id=%d&type=3", "http://www.share-site.example", id);
        String icon = null;

        if (mArticle != null && mArticle.Cover != null && !TextUtils.isEmpty(mArticle.Cover)) {
            icon = mArticle.Cover;
        }

        // Uses the article cover as the share image when it is non-empty, and otherwise the small
        // default image from resources.
        UMWeb web = new UMWeb(target, title, intro, icon == null ? new UMImage(mView.context(), R.mipmap.ic_default_small) : new UMImage(mView.context(), icon));
        // The view's context is cast to Activity, so the view must live in an Activity. The share
        // panel offers four social platforms.
        new ShareAction((Activity) mView.context())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Success and cancel show a tip. An error prints its stack trace and shows
                        // an error tip.
                        mView.Tips("分享成功!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        throwable.printStackTrace();
                        mView.TipsError("对不起,分享失败!");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        mView.Tips("分享取消");
                    }
                }).open();
    }

    void collectionArticle() {
        // When needLogin reports true, the user is sent to LoginActivity and no request is made.
        if (needLogin()) {
            mView.startActivity(LoginActivity.class, false);
        } else {
            // The current flag picks the call. For example, IsLike true sends the unlike request,
            // and only its success sets the flag to false.
            if (mArticle.IsLike) {
                delikeArticle(id);
            } else {
                likeArticle(id);
            }
        }
    }

    /**
     * 喜欢文章
     */
    private void likeArticle(int aid) {
        Subscription subscription = mApiService.likeArticle(aid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            // The local flag is updated only after the server confirms, so a
                            // failed request leaves the button unchanged.
                            mArticle.IsLike = true;
                            mView.notifyLike(true);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * 取消喜欢文章
     */
    private void delikeArticle(int aid) {
        Subscription subscription = mApiService.delikeArticle(aid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            mArticle.IsLike = false;
                            mView.notifyLike(false);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Called from the activity's back handling and passes the view's video back result straight
     * through.
     */
    public boolean isLand() {
        return mView.isLand();
    }
}
