package cn.gardavan.memore.ui.comment;

import android.text.TextUtils;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.model.CommentType;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 *  <p>发表评论</p>
 */

public class PublishCommentPresenter extends BasePresenter<PublishCommentContract.IPublishCommentView, APIService, CacheService>{

    /**
     * Holds type, commentId, targetId and replyName. Type 1 means article, and anything else means
     * topic.
     */
    private CommentType mCommentType;

    @Inject
    PublishCommentPresenter(PublishCommentContract.IPublishCommentView mView, APIService apiService, CacheService cacheService, CommentType commentType) {
        super(mView, apiService, cacheService);
        this.mCommentType = commentType;
    }
    void publishComment(String content){
        // Only null or zero-length text is rejected. Spaces-only text is sent.
        if (TextUtils.isEmpty(content)){
            mView.TipsError("回复不能为空");
            return ;
        }
        Observable<Response> request;
        if (mCommentType.type == 1){
            request =  mApiService.sendArticleComment(content, mCommentType.commentId, mCommentType.targetId);
        }else{
            request =  mApiService.sendTopicComment(content, mCommentType.commentId, mCommentType.targetId);
        }
        publishComment(request);
    }

    private void publishComment(Observable<Response> request) {
        // The first subscribeOn sets where the request runs (io). The later
        // subscribeOn(mainThread) sets where doOnSubscribe runs, so showLoading happens on the
        // main thread. Reordering them changes which thread each step uses.
        Subscription subscription = request.subscribeOn(Schedulers.io())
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
                        // Fires on completion or on error, but not on unsubscribe.
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1){
                            Comment comment = JSON.parseObject(response.returnData, Comment.class);
                            // The local date, formatted yyyy-MM-dd with Locale.CHINA, replaces the
                            // server's value before the comment is broadcast.
                            comment.CreatedTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                    .format(new Date(System.currentTimeMillis()));
                            // A targetId above 0 marks a reply. Only top-level comments use the
                            // action that CommentListPresenter listens for.
                            if (mCommentType.targetId > 0){
                                postBroadcast("reply_success", comment);
                            }else{
                                postBroadcast("comment_request_success", comment);
                            }
                            // The screen closes only on success. On failure it stays open, so the
                            // typed text is kept.
                            mView.finishActivity();
                        }else{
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

    CharSequence getContentHint() {
        // With no reply name, the default hint is shown.
        if (mCommentType.replyName == null){
            return "别走,说两句~";
        }
        return "回复 @" + mCommentType.replyName;
    }
}
