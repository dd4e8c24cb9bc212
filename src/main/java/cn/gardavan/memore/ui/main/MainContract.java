/*
 * View contract for the main screen: switch pages and close the slide-in menu.
 */
package cn.gardavan.memore.ui.main;

import cn.valrarix.lib.mvp.IContract;

public interface MainContract {

    interface IMainView extends IContract.IView<MainPresenter> {
        void goAction(int pagePosition);

        void closeMenu();
    }
}
