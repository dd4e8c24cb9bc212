/*
 * Gives the base interceptor the token saved under userToken in preferences, or null if none is
 * stored, along with the fixed key name BodeAuth.
 */
package cn.gardavan.memore.request;

import cn.valrarix.lib.request.BasicTokenInterceptor;
import cn.valrarix.lib.utils.PreferenceHelper;

public class TokenInterceptor extends BasicTokenInterceptor {

    @Override
    protected String getTokenValue() {
        return PreferenceHelper.getString("userToken", null);
    }

    @Override
    protected String getTokenKey() {
        return "BodeAuth";
    }
}
