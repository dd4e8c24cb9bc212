/*
 * View contract for the exhibition screen; it adds nothing to the base view.
 */
package cn.gardavan.memore.ui.simple;

import cn.valrarix.lib.mvp.IContract;

public interface SimpleExhibitionContract {
    interface ISimpleExhibitionView extends IContract.IView<SimpleExhibitionPresenter> {

    }
}
