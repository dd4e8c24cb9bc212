/*
 * Holds the list view passed in at construction and offers it to the Dagger graph. With the
 * activity scope the component caches it, so one view is used per component.
 */
package cn.gardavan.memore.ui.message.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.message.MessageListContract;

import dagger.Provides;

@dagger.Module
public class MessageListModule {
    private MessageListContract.IMessageListView mView;

    public MessageListModule(MessageListContract.IMessageListView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public MessageListContract.IMessageListView providerView() {
        return mView;
    }
}
