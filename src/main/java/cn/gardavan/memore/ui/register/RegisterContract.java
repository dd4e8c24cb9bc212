/*
 * Names the view role that RegisterFragment fills for RegisterPresenter.
 */
package cn.gardavan.memore.ui.register;

import cn.valrarix.lib.mvp.IContract;

public interface RegisterContract {
    interface IRegisterView extends IContract.IView<RegisterPresenter> {
    }
}
