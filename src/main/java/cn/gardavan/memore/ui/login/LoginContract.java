/*
 * Declares the login view as an IContract view tied to LoginPresenter, adding no methods of its
 * own.
 */
package cn.gardavan.memore.ui.login;

import cn.valrarix.lib.mvp.IContract;

public interface LoginContract {
    interface ILoginView extends IContract.IView<LoginPresenter> {
    }

}
