/*
 * Keeps the message view given to its constructor and provides it to the Dagger graph. Its
 * activity scope makes the component reuse that single instance.
 */
package cn.gardavan.memore.ui.message.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.message.MessageContract;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    private MessageContract.IMessageView mView;

    public MessageModule(MessageContract.IMessageView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public MessageContract.IMessageView providerView() {
        return mView;
    }
}
