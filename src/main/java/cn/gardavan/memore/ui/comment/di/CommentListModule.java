/*
 * Carries the list view and the id array chosen when the list screen is set up, and returns both
 * unchanged from its provider methods.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.comment.CommentListContract;

import dagger.Provides;

@dagger.Module
public class CommentListModule {
    private  CommentListContract.ICommentListView mView;
    private int[] ids;

    /**
     * If no ids are given, Java passes an empty array, not null. For example, new
     * CommentListModule(view, 3, 7) stores {3, 7}. The caller's array reference is kept rather
     * than copied.
     */
    public CommentListModule(CommentListContract.ICommentListView view,int... ids){
        this.mView=view;
        this.ids=ids;
    }

    @ActivityScope
    @Provides
    public CommentListContract.ICommentListView providerView(){
        return  mView;
    }

    @ActivityScope
    @Provides
    public int[] providerIds(){
        return ids;
    }
}
