/*
 * Carries the view, the numeric id and the title given by the caller, and offers each one as an
 * activity-scoped binding. The providers return the stored values unchanged, so whatever is passed
 * to the constructor, null included, is what gets injected.
 */
package cn.gardavan.memore.ui.process.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.process.ProcessDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProcessDetailModule {
    private ProcessDetailContract.IProcessDetailView mView;
    private final int id;
    private final String title;

    public ProcessDetailModule(ProcessDetailContract.IProcessDetailView mView, int id, String title) {
        this.mView = mView;
        this.id = id;
        this.title = title;
    }

    @Provides
    @ActivityScope
    public ProcessDetailContract.IProcessDetailView providerView() {
        return mView;
    }

    @Provides
    @ActivityScope
    public String providerTitle() {
        return title;
    }

    /**
     * The primitive int is boxed to Integer by the id factory, so this binding is injected
     * wherever an Integer is asked for.
     */
    @Provides
    @ActivityScope
    public int providerId() {
        return id;
    }
}
