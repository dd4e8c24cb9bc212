/*
 * Drives the comment detail screen. The list always starts with the parent comment, followed by
 * replies fetched from the article or topic child-comment request, chosen by type. A reply_success
 * action shows a tip and reloads. A click on the main comment (type 0) or on a reply (type 1)
 * either opens login or opens PublishCommentActivity with a CommentType carrying the type, root
 * id, target id and target name. getAdapter must run before any load response arrives, because the
 * response handler notifies mAdapter directly.
 */
package cn.gardavan.memore.ui.comment;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.model.CommentType;
import cn.gardavan.memore.ui.comment.model.Reply;
import cn.gardavan.memore.ui.comment.model.ReplyHeaderViewProvider;
import cn.gardavan.memore.ui.comment.model.ReplyViewProvider;
import cn.gardavan.memore.ui.login.LoginActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论详情逻辑处理Presenter
 */
public class CommentDetailPresenter extends BasePresenter<CommentDetailContract.ICommentDetailView, APIService, CacheService>
        implements OnItemClickListener {

    /**
     * Created lazily by getAdapter; the load callback uses it without a null check.
     */
    private MultiTypeAdapter mAdapter;

    /**
     * Backing list shared with the adapter. Index 0 is always mComment and the rest are Reply
     * items, so click positions index it directly.
     */
    private final Items mItems;

    /**
     * 1 selects the article requests; any other value selects the topic requests.
     */
    private final int commentType;

    private final Comment mComment;

    /**
     * Read from the hosting intent's intentId extra on the first reply click; 0 means not yet
     * read, and a missing extra stores -1.
     */
    private int rootId;

    @Inject
    CommentDetailPresenter(CommentDetailContract.ICommentDetailView mView,
                           APIService apiService, CacheService cacheService,
                           Comment comment,
                           int type) {
        super(mView, apiService, cacheService);
        // Registers the reply_success action that dealReceive handles below.
        mView.addAction("reply_success");
        this.mComment = comment;
        this.commentType = type;
        mItems = new Items();
        // Seeds the list with the parent comment, so the header shows even before replies load.
        mItems.add(mComment);
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T t) {
        // The base handling runs first; this method only adds the reply-success case.
        super.dealReceive(action, t);
        if ("reply_success".equals(action)) {
            mView.Tips("回复成功");
            loadChildReply();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // Built once. Comment rows use the header provider and Reply rows use the reply
            // provider, and both report clicks back to this presenter.
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Comment.class, new ReplyHeaderViewProvider(this));
            mAdapter.register(Reply.class, new ReplyViewProvider(mComment.Id, this));
        }
        return mAdapter;
    }

    void loadChildReply() {
        if (commentType == 1) {
            loadChildReply(mApiService.getArticleChildComment(mComment.Id));
        } else {
            loadChildReply(mApiService.getTopicChildComment(mComment.Id));
        }
    }

    /**
     * The request runs on the io scheduler and results are delivered on the main thread, where
     * touching mItems and the adapter is allowed.
     */
    private void loadChildReply(Observable<Response> request) {
        Subscription subscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // Only returnCode 1 counts as success; any other code shows returnMsg as
                        // an error tip.
                        if (response.returnCode == 1) {
                            List<Reply> replies = JSON.parseArray(response.returnData, Reply.class);
                            // Clearing and re-adding the comment keeps it at index 0, so each
                            // reply sits one past its place in the response; for example, the
                            // second reply is at position 2.
                            mItems.clear();
                            mItems.add(mComment);
                            mItems.addAll(replies);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the message is shown to
                        // the user.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void onItemClick(int position, int type) {
        // 0 replies to the main comment and 1 replies to the reply at position; any other type
        // does nothing.
        switch (type) {
            case 0:
                //回复主评论
                if (needLogin()) {
                    mView.startActivity(LoginActivity.class, false);
                } else {
                    // rootId is cached after the first read. A missing extra stores -1, which is
                    // not 0, so it is not read again.
                    if (rootId == 0) {
                        rootId = mView.intent().getIntExtra("intentId", -1);
                    }
                    replyParentComment();
                }
                break;
            case 1:
                //回复评论
                if (needLogin()) {
                    mView.startActivity(LoginActivity.class, false);
                } else {
                    if (rootId == 0) {
                        rootId = mView.intent().getIntExtra("intentId", -1);
                    }
                    // The cast relies on position pointing at a Reply row; position 0 holds the
                    // Comment and would fail the cast.
                    Reply reply = (Reply) mItems.get(position);
                    replyChildComment(reply.Id, reply.NickName);
                }
                break;
        }
    }

    /**
     * 回复评论
     *
     * @param targetId   回复对象Id
     * @param targetName 回复对象
     */
    private void replyChildComment(int targetId, String targetName) {
        Intent intent = new Intent();
        // Targets the clicked reply's id and nickname while keeping this screen's comment type and
        // root id.
        CommentType commentType = new CommentType(this.commentType, rootId, targetId, targetName);
        intent.putExtra("parcelable_object", commentType);
        mView.startActivity(intent, PublishCommentActivity.class, false);
    }

    /**
     * 回复本评论
     */
    private void replyParentComment() {
        Intent intent = new Intent();
        // Targets the main comment itself, so its own id and nickname become the reply target.
        CommentType commentType = new CommentType(this.commentType, rootId, mComment.Id, mComment.NickName);
        intent.putExtra("parcelable_object", commentType);
        mView.startActivity(intent, PublishCommentActivity.class, false);
    }
}
