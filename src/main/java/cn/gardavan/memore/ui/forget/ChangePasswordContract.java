/*
 * Defines the change-password view as an IContract view tied to ChangePasswordPresenter, adding no
 * methods.
 */
package cn.gardavan.memore.ui.forget;

import cn.valrarix.lib.mvp.IContract;

public interface ChangePasswordContract {
    interface IChangePasswordView extends IContract.IView<ChangePasswordPresenter> {
    }
}
