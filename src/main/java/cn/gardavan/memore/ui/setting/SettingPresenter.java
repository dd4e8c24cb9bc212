/*
 * Presenter for the settings screen whose one action, log-out, clears stored session data,
 * announces it and closes the screen.
 */
package cn.gardavan.memore.ui.setting;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView, APIService, CacheService> {

    @Inject
    SettingPresenter(SettingContract.ISettingView mView, APIService mApiService, CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
    }

    /**
     * Clearing comes before the broadcast so receivers reading preferences already find no token
     * or user JSON; finishing the activity comes last.
     */
    void loginOut() {
        PreferenceHelper.commitString("userToken", null);
        PreferenceHelper.commitString("user_json", null);
        postBroadcast("loginOut", null);
        mView.finishActivity();
    }
}
