/*
 * Declares the settings view role: an IContract.IView tied to SettingPresenter, adding no methods.
 */
package cn.gardavan.memore.ui.setting;

import cn.valrarix.lib.mvp.IContract;

public interface SettingContract {
    interface ISettingView extends IContract.IView<SettingPresenter> {
    }
}
