/*
 * Names the view type the bind-phone presenter talks to, adding nothing beyond the base view
 * contract.
 */
package cn.gardavan.memore.ui.bindtel;

import cn.valrarix.lib.mvp.IContract;

public interface BindTelContract {
    interface IBindTelView extends IContract.IView<BindTelPresenter>{
    }
}
