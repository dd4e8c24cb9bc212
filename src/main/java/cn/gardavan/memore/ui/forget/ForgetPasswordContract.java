/*
 * Defines the forget-password view as an IContract view tied to ForgetPasswordPresenter, adding no
 * methods.
 */
package cn.gardavan.memore.ui.forget;

import cn.valrarix.lib.mvp.IContract;

public interface ForgetPasswordContract {
    interface IForgetPasswordView extends IContract.IView<ForgetPasswordPresenter> {
    }
}
