/*
 * Presenter for the collection screen with no behaviour of its own; its injectable constructor
 * passes the view, API service and cache service straight to BasePresenter.
 */
package cn.gardavan.memore.ui.collection;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

public class CollectionPresenter extends BasePresenter<CollectionContract.ICollectionView, APIService, CacheService> {

    @Inject
    CollectionPresenter(CollectionContract.ICollectionView mView, APIService mApiService,
                        CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
    }
}
