/*
 * Subscriber that logs each Response's code, message and data before passing it to onResponse().
 * onNext is final, so the logging cannot be skipped. Completion does nothing, and errors only
 * print their stack trace unless a subclass overrides them.
 */
package cn.valrarix.lib.request;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.utils.LogUtil;

import rx.Subscriber;

public abstract class ResponseSubscriber extends Subscriber<Response> {
    @Override
    public final void onNext(Response r) {
        LogUtil.i("Result返回码",r.returnCode);
        LogUtil.i("Result返回信息",r.returnMsg);
        LogUtil.i("Result返回数据",r.returnData);
        onResponse(r);
    }

    public abstract void onResponse(Response r);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
