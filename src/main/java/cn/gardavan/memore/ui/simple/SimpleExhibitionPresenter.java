/*
 * Presenter for the exhibition screen with no behaviour of its own. Its injectable constructor
 * only passes the view, API service and cache service to BasePresenter.
 */
package cn.gardavan.memore.ui.simple;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

public class SimpleExhibitionPresenter
        extends BasePresenter<SimpleExhibitionContract.ISimpleExhibitionView, APIService, CacheService> {

    @Inject
    SimpleExhibitionPresenter(SimpleExhibitionContract.ISimpleExhibitionView iView, APIService api, CacheService cache) {
        super(iView, api, cache);
    }
}
