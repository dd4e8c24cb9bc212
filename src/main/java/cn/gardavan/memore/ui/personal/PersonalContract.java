/*
 * Declares the profile view contract: a view bound to PersonalPresenter that redraws itself from a
 * User.
 */
package cn.gardavan.memore.ui.personal;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.User;

public interface PersonalContract {
    interface IPersonalView extends IContract.IView<PersonalPresenter> {

        void updateUi(User user);
    }
}
