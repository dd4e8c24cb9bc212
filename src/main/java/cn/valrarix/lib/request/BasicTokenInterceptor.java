/*
 * OkHttp interceptor that adds a header with a token supplied by the subclass.
 */
package cn.valrarix.lib.request;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 已登录时在请求头加上登录凭证
 */
public abstract class BasicTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = getTokenValue();
        // A null or empty token leaves the request unchanged; header() replaces any existing value
        // with the same name.
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header(getTokenKey(), token).build();
        }
        return chain.proceed(request);
    }

    protected abstract String getTokenValue();

    protected abstract String getTokenKey();
}
