// Stand-in for the leeiidesu PayModule (Alipay / WeChat Pay billing, not served and not run here):
// the outcome bean; code 0 = paid, -2 = cancelled (unpaid).
package com.leeiidesu.paymodule;

public class PayResult {
    private final String channel;
    private final int code;
    private final String message;

    PayResult(String channel, int code, String message) {
        this.channel = channel;
        this.code = code;
        this.message = message;
    }

    public String getChannel() {
        return channel;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
