/*
 * Base presenter that holds its view, an API service and a cache object. It groups RxJava
 * subscriptions so they can be cancelled together, and sends local broadcasts whose payload sits
 * under Action.RESULT. A login check reads the stored token.
 */
package cn.valrarix.lib.mvp;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.valrarix.lib.model.Action;
import cn.valrarix.lib.utils.PreferenceHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IContract.IView, API, C> implements IContract.IPresenter {
    protected V mView;
    protected API mApiService;
    protected C mCache;
    /**
     * clear() on a CompositeSubscription cancels what it holds but stays usable, so subscriptions
     * added after unSubscribe still work.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V mView, API mApiService, C mCache) {
        this.mView = mView;
        this.mApiService = mApiService;
        this.mCache = mCache;
    }

    @SuppressWarnings("unchecked")
    @Inject
    protected void setupListener() {
        mView.setPresenter(this);
    }

    protected void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    /**
     * 发送本地广播, 数据放在 {@link Action#RESULT}
     */
    public void postBroadcast(String action, Parcelable data) {
        Intent intent = new Intent(action);
        intent.putExtra(Action.RESULT, data);
        // Uses the view's context, so the view must be able to supply one; AbstractFragment falls
        // back to getContext() before attach.
        LocalBroadcastManager.getInstance(mView.context()).sendBroadcast(intent);
    }

    /**
     * No-op by default; subclasses override it to handle broadcasts forwarded by the view.
     */
    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {

    }

    /**
     * 没有登录凭证时需要登录
     */
    public boolean needLogin() {
        // Reads "userToken" from PreferenceHelper, so init must have run. Both a null and an empty
        // string count as not logged in.
        return TextUtils.isEmpty(PreferenceHelper.getString("userToken", null));
    }
}
