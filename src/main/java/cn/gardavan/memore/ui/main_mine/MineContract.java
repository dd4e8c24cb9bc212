/*
 * Lists what the presenter may push to the mine screen: login-dependent avatar and name, and badge
 * counts.
 */
package cn.gardavan.memore.ui.main_mine;

import cn.valrarix.lib.mvp.IContract;

public interface MineContract {
    interface IMineView extends IContract.IView<MinePresenter> {
        void updateUserIconAndName(boolean isLoginIn, String url,String name);
        void notifyShoppingCartNumber(int number);
        void notifyMessageNumber(int number);
    }
}
