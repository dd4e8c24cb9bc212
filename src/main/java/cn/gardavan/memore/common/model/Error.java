/*
 * Describes one error state for display: a drawable resource, a message, an optional action text
 * and a listener called on retry. The constructor sets all four values, and setters can replace
 * them. ErrorViewProvider reads them through the getters when it binds a row.
 */
package cn.gardavan.memore.common.model;

import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * 错误的信息
 */
public class Error {

    /**
     * 错误的图片
     */
    @DrawableRes
    private int imageRes;

    /**
     * 错误的信息
     */
    private CharSequence message;

    /**
     * 操作的内容
     */
    private CharSequence actionText;

    /**
     * 重新加载按钮的 点击监听
     */
    private OnErrorRecallListener l;

    /**
     * actionText may be null; ErrorViewProvider then shows only the message, with no action.
     */
    public Error(@DrawableRes int imageRes, CharSequence message, CharSequence actionText, OnErrorRecallListener l) {
        this.imageRes = imageRes;
        this.message = message;
        this.actionText = actionText;
        this.l = l;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public CharSequence getActionText() {
        return actionText;
    }

    public void setActionText(CharSequence actionText) {
        this.actionText = actionText;
    }

    public OnErrorRecallListener getOnErrorRecallListener() {
        return l;
    }

    public void setOnErrorRecallListener(OnErrorRecallListener l) {
        this.l = l;
    }

    /**
     * 重新加载按钮的 点击事件的监听
     */
    public interface OnErrorRecallListener{

        /**
         * Receives the View that was clicked.
         */
        void onRecall(View view);
    }
}
