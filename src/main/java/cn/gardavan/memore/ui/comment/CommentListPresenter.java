/*
 * Presents a paged list of comments for one article or topic and routes taps to the publish, login
 * and detail screens. The constructor seeds the shared item list with a loading row, and
 * getAdapter() binds that same list to row providers. loadArticleCommentById() or
 * loadTopicCommentById() fetch page 1, and onLoadMore() fetches later pages while the adapter
 * allows it. Every response runs through onCommentGetSuccess() or loadMoreFailed(), which keep
 * pageIndex and the list in step. dealReceive() puts a newly broadcast comment at the top.
 */
package cn.gardavan.memore.ui.comment;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.listener.LoadMoreListener;
import cn.valrarix.lib.widget.recycler.listener.RecyclerListener;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.model.Loading;
import cn.gardavan.memore.common.provider.CommentViewProvider;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.common.provider.LoadingViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.model.CommentType;
import cn.gardavan.memore.ui.login.LoginActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  <p>评论列表</p>
 */

public class CommentListPresenter
        extends BasePresenter<CommentListContract.ICommentListView, APIService, CacheService>
        implements LoadMoreListener , Error.OnErrorRecallListener, OnItemClickListener {

    /**
     * Page most recently requested, starting at 1; onLoadMore() raises it before a request and
     * loadMoreFailed() lowers it back when that request fails.
     */
    private int pageIndex = 1;
    private MultiTypeAdapter mAdapter;
    /**
     * Backs the adapter, so every change here must be followed by a notify call on mAdapter to
     * keep the rows in step.
     */
    private final Items mItems;
    private final Loading mLoading;
    /**
     * The article or topic id sent with every request and passed on to the publish and detail
     * screens.
     */
    private final int id;
    private int commentType;

    @Inject
    CommentListPresenter(CommentListContract.ICommentListView mView, APIService apiService, CacheService cacheService, int ...ids) {
        super(mView, apiService, cacheService);
        // Subscribes to the broadcast that dealReceive() handles.
        mView.addAction("comment_request_success");
        id = ids[0];
        commentType = ids[1];
        mItems = new Items();
        mLoading = new Loading();
        mItems.add(mLoading);
    }

    /**
     * Builds the adapter once and returns the same one afterwards; it must be called before any
     * load, since the response handlers call mAdapter directly.
     */
    public MultiTypeAdapter getAdapter(){
        if (mAdapter == null){
            mAdapter = new MultiTypeAdapter(mItems);

            CommentViewProvider provider = new CommentViewProvider(this);
            mAdapter.register(Comment.class, provider);
            mAdapter.register(Loading.class, new LoadingViewProvider());
            mAdapter.register(Error.class, new ErrorViewProvider());
        }
        return mAdapter;
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {
        if (action.equals("comment_request_success")){
            // An empty list holds only the placeholder row, so that row is dropped before the
            // first real comment arrives.
            if (mItems.size()==1 && mItems.get(0) instanceof Error) {
                mItems.remove(0);
                mAdapter.notifyItemRemoved(0);
            }
            mItems.add(0, data);
            mAdapter.notifyItemInserted(0);
        }
    }

    int getCommentType() {
        return commentType;
    }
    /**
     * 根据文章id请求评论
     */
    void loadArticleCommentById() {
        loadArticleCommentById(id, pageIndex);
    }
    /**
     * page is captured by the callbacks so a failure rolls back exactly the page that was asked
     * for.
     */
    private void loadArticleCommentById(int id, int page) {
        Subscription subscription = mApiService.requestCommentByArticleId(id, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // A returnCode of 1 counts as success; any other code shows returnMsg and
                        // rolls the page back.
                        if (response.returnCode == 1){
                            onCommentGetSuccess(response.returnData);
                        }else{
                            mView.TipsError(response.returnMsg);
                            loadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                        loadMoreFailed(page);
                    }
                });
        addSubscribe(subscription);
    }
    /**
     * On page 1 the list is rebuilt, which also removes the loading row added in the constructor.
     */
    private void onCommentGetSuccess(String returnData){
        List<Comment> comments = JSON.parseArray(returnData, Comment.class);
        if (pageIndex == 1){
            mItems.clear();
            if (ListUtil.isEmpty(comments)){
                // The placeholder's button calls back into onRecall().
                Error error = new Error(R.mipmap.ic_null, "还没有评论哦,快参与讨论把!", "参与讨论", this);
                mItems.add(error);
            }
        }
        if (comments != null) {
            mItems.addAll(comments);
        }
        mAdapter.notifyDataSetChanged();
        // Paging stays on only while the list fills every page so far: with 20 comments on page 1,
        // 20 >= 1*20 keeps it on; with 13, 13 < 20 stops it; an empty page 1 leaves only the
        // placeholder, and 1 < 20 stops it.
        mAdapter.loadMore(mItems.size() >= pageIndex * 20);
    }


    void loadTopicCommentById() {
        loadTopicCommentById(id, pageIndex);
    }

    private void loadTopicCommentById(int id, int page) {
        Subscription subscription = mApiService.requestCommentByTopicId(id, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1){
                            onCommentGetSuccess(response.returnData);
                        }else{
                            mView.TipsError(response.returnMsg);
                            loadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                        loadMoreFailed(page);
                    }
                });
        addSubscribe(subscription);
    }


    // a next page that failed is asked for again on the next scroll
    private void loadMoreFailed(int page) {
        // A failed first page leaves pageIndex at 1; page 3 failing sets it to 2, so the next
        // scroll asks for 3 again.
        if (page > 1) {
            pageIndex = page - 1;
        }
    }

    public RecyclerView.OnScrollListener getListener() {
        return new RecyclerListener(this);
    }

    @Override
    public void onLoadMore() {
        // The flag set in onCommentGetSuccess() stops scrolling from requesting pages past the
        // end.
        if (mAdapter.isLoadMore()) {
            pageIndex += 1;
            // Type 1 loads article comments; any other value loads topic comments.
            if (commentType == 1){
                loadArticleCommentById(id, pageIndex);
            }else{
                loadTopicCommentById(id, pageIndex);
            }
        }
    }

    void toPublish() {
        Intent intent = new Intent();
        // PublishCommentActivity reads this object under the same "parcelable_object" key to set
        // up its presenter.
        CommentType type = new CommentType(commentType, id, 0, null);
        intent.putExtra("parcelable_object", type);

        mView.startActivity(intent, PublishCommentActivity.class, false);
    }

    @Override
    public void onRecall(View view) {
        // The placeholder button opens login when needLogin() returns true, and the publish screen
        // otherwise.
        if (needLogin()) {
            mView.startActivity(LoginActivity.class, false);
        } else {
            toPublish();
        }
    }

    @Override
    public void onItemClick(int position, int type) {
        // The cast needs position to point at a Comment row, not the loading or placeholder row.
        Comment comment = (Comment) mItems.get(position);
        Intent intent = new Intent();
        intent.putExtra("commentDetail", comment);
        intent.putExtra("intentId", id);
        mView.startActivity(intent, CommentDetailActivity.class, false);
    }
}
