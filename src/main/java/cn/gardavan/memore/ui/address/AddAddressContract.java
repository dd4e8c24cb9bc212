/*
 * Defines what the address form view must do for its presenter: refill its fields from an Address,
 * and show a chosen area together with its ids.
 */
package cn.gardavan.memore.ui.address;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.Address;

public interface AddAddressContract {
    interface IAddAddressView extends IContract.IView<AddAddressPresenter>{

        void updateUi(Address address);

        void setAreaText(String area, int[] areaIds);
    }
}
