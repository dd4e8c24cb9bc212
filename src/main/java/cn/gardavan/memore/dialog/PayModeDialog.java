/*
 * Lets the user pick a payment method and reports it as a string to OnPayModeResultListener. The
 * alipay button passes "alipay", the weixin button passes "wx", and cancel reports nothing; every
 * click then dismisses the dialog.
 */
package cn.gardavan.memore.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardavan.memore.R;

public class PayModeDialog extends AppCompatDialog {
    private OnPayModeResultListener listener;

    public interface OnPayModeResultListener {
        void onPayModeResult(String payMode);
    }

    public PayModeDialog(Context context, @NonNull OnPayModeResultListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_mode);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.alipay, R.id.weixin, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Cancel goes straight to dismiss with no callback, so the listener hears nothing
                // when the user backs out.
                break;
            case R.id.alipay:
                listener.onPayModeResult("alipay");
                break;
            case R.id.weixin:
                listener.onPayModeResult("wx");
                break;
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }
}
