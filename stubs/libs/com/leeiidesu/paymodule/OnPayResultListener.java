// Stand-in for the leeiidesu PayModule (Alipay / WeChat Pay billing, not served and not run here).
package com.leeiidesu.paymodule;

public interface OnPayResultListener {
    void onResult(PayResult payResult);
}
