package cn.gardavan.memore.ui.message;

import android.view.ViewGroup;

import cn.valrarix.lib.mvp.IContract;

public interface MessageListContract {
    interface IMessageListView extends IContract.IView<MessageListPresenter>{
        /**
         * Returns the RecyclerView that holds the message list.
         */
        ViewGroup getContentLayout();
    }
}
