/*
 * Declares the address list view's contract; it adds nothing beyond the base IView bound to
 * AddressListPresenter.
 */
package cn.gardavan.memore.ui.address;

import cn.valrarix.lib.mvp.IContract;

public interface AddressListContract {
    interface IAddressListView extends IContract.IView<AddressListPresenter>{
    }
}
