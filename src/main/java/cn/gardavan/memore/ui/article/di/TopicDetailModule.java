/*
 * Holds the topic detail view and the numeric topic id passed at construction, and supplies both
 * to the topic graph under activity scope.
 */
package cn.gardavan.memore.ui.article.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.article.TopicDetailContract;

import dagger.Provides;

@dagger.Module
public class TopicDetailModule {

    private TopicDetailContract.ITopicDetailView mView;
    private int topicId;

    public TopicDetailModule(TopicDetailContract.ITopicDetailView mView, int topicId) {
        this.mView = mView;
        this.topicId = topicId;
    }

    @ActivityScope
    @Provides
    public TopicDetailContract.ITopicDetailView providerView() {
        return this.mView;
    }

    /**
     * A primitive int can never be null, so the factory's null check on the boxed value always
     * passes.
     */
    @ActivityScope
    @Provides
    public int providerTopicId() {
        return this.topicId;
    }

}
