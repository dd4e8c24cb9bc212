/*
 * Drives the topic detail list through one shared Items list behind a multi-type adapter: first a
 * loading marker, later the topic at index 0 followed by comments. Two independent network calls
 * fill it on the main thread, and a received action inserts a newly published comment at index 1.
 * Taps on comments, reply and share open other screens or the share panel with the topic id.
 * Failed responses and errors appear as error tips on the view.
 */
package cn.gardavan.memore.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.common.model.Loading;
import cn.gardavan.memore.common.provider.CommentViewProvider;
import cn.gardavan.memore.common.provider.LoadingViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.model.TopicContentViewProvider;
import cn.gardavan.memore.ui.comment.CommentDetailActivity;
import cn.gardavan.memore.ui.comment.PublishCommentActivity;
import cn.gardavan.memore.ui.comment.model.CommentType;
import cn.gardavan.memore.ui.main_think.model.Topic;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.ITopicDetailView,
        APIService, CacheService> implements OnItemClickListener {

    private MultiTypeAdapter mAdapter;
    /**
     * Shared by the adapter and both request callbacks; index 0 holds the loading marker until the
     * topic arrives, and the topic after that.
     */
    private final Items mItems;
    private final Loading mLoading;
    /**
     * Stays null until the detail request succeeds; while null, reply does nothing and share falls
     * back to a default title and image.
     */
    private Topic mTopic;
    private final int topicId;

    @Inject
    TopicDetailPresenter(
            TopicDetailContract.ITopicDetailView mView,
            APIService mApiService,
            CacheService mCacheService,
            int id) {
        super(mView, mApiService, mCacheService);

        // Registers the action name that dealReceive later matches to insert a published comment.
        mView.addAction("comment_request_success");
        topicId = id;

        mItems = new Items();
        mLoading = new Loading();
        // Starting with the marker lets the list show loading before either request returns.
        mItems.add(mLoading);
    }

    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Topic.class, new TopicContentViewProvider());
            mAdapter.register(Comment.class, new CommentViewProvider(this));
            mAdapter.register(Loading.class, new LoadingViewProvider());
        }
        return mAdapter;
    }

    public void requestTopicDetail() {
        Subscription subscription = mApiService.requestTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            // Example: if comments arrived first, the items are [Loading, c1, c2];
                            // removing the marker and inserting the topic at 0 gives [Topic, c1,
                            // c2], and one full refresh shows everything.
                            mItems.remove(mLoading);
                            mTopic = JSON.parseObject(response.returnData, Topic.class);
                            mItems.add(0,mTopic);
                            mAdapter.notifyDataSetChanged();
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

    void requestTopicComments() {
        // Called with the fixed arguments 20 and 1; this class never asks for another batch.
        Subscription subscription = mApiService.requestCommentByTopicId(topicId, 20, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            List<Comment> comments = JSON.parseArray(response.returnData, Comment.class);
                            // Comments are appended after whatever is already in the list, so once
                            // the topic is loaded they follow it.
                            mItems.addAll(comments);
                            // 仅在话题头部已加载时刷新
                            if(mItems.get(0) instanceof Topic){
                                mAdapter.notifyDataSetChanged();
                            }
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

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        super.dealReceive(action, result);
        if(action.equals("comment_request_success")){
            Comment comment = (Comment) result;
            // Index 1 sits directly below the topic, so a new comment appears first among the
            // comments; only that row is notified, and the view is asked to bring it into focus.
            mItems.add(1, comment);
            mAdapter.notifyItemInserted(1);
            mView.focusItem(1);
        }
    }

    void reply() {
        // A reply needs the topic title, so nothing happens until the detail request has
        // succeeded.
        if (mTopic == null) {
            return;
        }
        reply(topicId, 0, "话题 ".concat(mTopic.title));
    }

    private void reply(int id, int comId, String name) {
        Intent intent = new Intent();
        // The value 2 matches the commentType extra sent by onItemClick, and a reply to the topic
        // itself passes 0 as comId.
        CommentType comment = new CommentType(2, id, comId, name);
        intent.putExtra("parcelable_object", comment);

        mView.startActivity(intent,PublishCommentActivity.class,false);
    }

    @Override
    public void onItemClick(int position, int type) {
        // Only Comment rows are registered with this listener, through CommentViewProvider, so the
        // position is expected to index a Comment.
        Comment comment = (Comment) mItems.get(position);
        Intent intent = new Intent();
        intent.putExtra("commentDetail",comment);
        intent.putExtra("intentId",topicId);
        intent.putExtra("commentType",2);
        mView.startActivity(intent,CommentDetailActivity.class,false);
    }
    
    public void share(){
        // Share works before the topic loads: a default title is used and, with no cover, the
        // app's default small icon becomes the share image.
        String title = mTopic == null ? "你的好友邀你一起讨论" : mTopic.title;
        String content = "一起,活成想要的样子";
        // The link carries the topic id with a fixed type of 4, and the explicit locale keeps
        // number formatting independent of the device setting.
        String path = String.format(Locale.CHINA, "%s/Home/Share?id=%d&type=4", "http://www.app.example", topicId);
        String cover = null;
        if(mTopic != null &&
                !TextUtils.isEmpty(mTopic.Cover)){
            cover = mTopic.Cover;
        }

        // The view's context is cast to Activity, so this needs a view attached to an activity;
        // four platforms are offered, and success, failure and cancel each show a tip.
        new ShareAction(((Activity) mView.context())).withMedia(
                new UMWeb(path, title, content,cover == null ?
                        new UMImage(mView.context(), R.mipmap.ic_default_small) :
                        new UMImage(mView.context(), cover)))
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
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
}
