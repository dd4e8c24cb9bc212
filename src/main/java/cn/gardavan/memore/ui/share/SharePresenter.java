/*
 * Presenter for the share screen; its @Inject constructor lets SharePresenter_Factory build it
 * from the view, API service and cache service, which all go straight to BasePresenter.
 */
package cn.gardavan.memore.ui.share;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

/**
 * 逻辑层
 */
public class SharePresenter extends BasePresenter<ShareContract.IShareView,APIService,CacheService> {

    @Inject
    SharePresenter(ShareContract.IShareView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }
}
