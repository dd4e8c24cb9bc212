package cn.gardavan.memore.ui.share;

import cn.valrarix.lib.mvp.IContract;

/**
 * MVP 模式中，Contract 用于实现 View 和 Presenter 之间的交互
 */
public interface ShareContract {
    /**
     * The share screen's view. ShareFragment implements it and SharePresenter receives it.
     */
    interface IShareView extends IContract.IView<SharePresenter> {

    }
}
