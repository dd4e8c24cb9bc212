package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.ui.message.model.Message;

public interface MessageContract {
    interface IMessageView extends IContract.IView<MessagePresenter>{
        /**
         * None of the arguments may be null, because the fragment reads their fields without
         * checking.
         */
        void updateUi(Message systemMessage, Message commentMessage, Message orderMessage, Message serviceMessage);
    }
}
