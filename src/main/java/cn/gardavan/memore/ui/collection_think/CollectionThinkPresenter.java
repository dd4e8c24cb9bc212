/*
 * Loads collected articles page by page and feeds them to a multi-type RecyclerView adapter. The
 * fragment first calls getAdapter, which builds the adapter over the shared mItems list, then
 * getCollectionArticle, which requests the current page on an IO thread and updates mItems and the
 * adapter on the main thread. Tapping an article row opens ArticleDetailActivity with that
 * article.
 */
package cn.gardavan.memore.ui.collection_think;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.model.Loading;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.common.provider.LoadingViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.collection_think.model.SimpleTextLightViewProvider;
import cn.gardavan.memore.ui.main_think.model.Article;
import cn.gardavan.memore.ui.main_think.model.SimpleImage;
import cn.gardavan.memore.ui.main_think.model.SimpleImageViewProvider;
import cn.gardavan.memore.ui.main_think.model.SimpleText;
import cn.gardavan.memore.ui.main_think.model.SimpleVideo;
import cn.gardavan.memore.ui.main_think.model.SimpleVideoViewProvider;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionThinkPresenter extends BasePresenter<CollectionThinkContract.ICollectionThinkView, APIService, CacheService>
        implements OnItemClickListener {

    private MultiTypeAdapter mAdapter;
    /**
     * The adapter shares this list, so rows are changed here in place and the adapter is then told
     * to redraw.
     */
    private final Items mItems = new Items();

    private int pageIndex = 1;

    @Inject
    CollectionThinkPresenter(CollectionThinkContract.ICollectionThinkView mView, APIService mApiService, CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
        // The list starts with a Loading row so it shows progress until the first page arrives,
        // and a page-1 response clears that row.
        mItems.add(new Loading());
    }

    public RecyclerView.Adapter getAdapter(){
        // The adapter is built lazily, once, and this presenter is the click listener for the
        // three article row types.
        if(mAdapter==null){
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(SimpleText.class,new SimpleTextLightViewProvider(true,this));
            mAdapter.register(SimpleVideo.class,new SimpleVideoViewProvider(true,this));
            mAdapter.register(SimpleImage.class,new SimpleImageViewProvider(true,this));
            mAdapter.register(Loading.class, new LoadingViewProvider());
            mAdapter.register(Error.class, new ErrorViewProvider());
        }
        return mAdapter;
    }

    public void getCollectionArticle(){
        getCollectionArticleByIndex(pageIndex);
    }

    private void getCollectionArticleByIndex(int pageIndex){
        // The request is subscribed on Schedulers.io and observed on the Android main thread, so
        // the list and adapter updates below run on the main thread.
        Subscription subscription=mApiService.requestArticleCollectionData(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {

                    @Override
                    public void onResponse(Response response) {
                        // Only returnCode 1 parses returnData as an Article array, and any other
                        // code shows returnMsg as a tip.
                        if(response.returnCode==1){
                            List<Article> Articles= JSON.parseArray(response.returnData,Article.class);
                            if(CollectionThinkPresenter.this.pageIndex==1)
                                mItems.clear();
                            for (Article item:Articles){
                                item.IsLike=true;
                                Article article=item.convertedToSimple();
                                mItems.add(article);
                            }
                            // An empty result leaves no rows, so an Error placeholder with an
                            // image and a message is added in their place.
                            if(mItems.size()==0){
                                mItems.add(new Error(R.mipmap.ic_null,"你无情，你冷酷，你看完就跑",null,null));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Load more stays on only when the list holds 20 items per page so
                            // far. On page 1, 20 items gives 20 < 20 false, so it stays on, while
                            // 7 items turns it off. The empty placeholder makes the size 1, which
                            // also turns it off.
                            mAdapter.loadMore(mItems.size() < CollectionThinkPresenter.this.pageIndex * 20 ? false : true);
                        }else {
                            mView.Tips(response.returnMsg);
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
    public void onItemClick(int position, int what) {
        // The position indexes mItems directly, and the row is passed to the detail screen under
        // the parcelable_object key.
        Article article=(Article)mItems.get(position);
        Intent intent=new Intent();
        intent.putExtra("parcelable_object",article);
        mView.startActivity(intent, ArticleDetailActivity.class,false);
    }
}
