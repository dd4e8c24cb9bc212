/*
 * Holds the view, title and type the screen passes in and exposes each as an activity-scoped
 * binding, so the presenter gets exactly these values.
 */
package cn.gardavan.memore.ui.experience_list.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.experience_list.ExperienceListContract;

import dagger.Provides;

@dagger.Module
public class ExperienceListModule {
    private ExperienceListContract.IExperienceListView mView;
    private final String title;
    private final int type;

    public ExperienceListModule(ExperienceListContract.IExperienceListView view, String title, int
        type) {
        mView = view;
        this.title = title;
        this.type = type;
    }

    @ActivityScope
    @Provides
    public ExperienceListContract.IExperienceListView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public String providerTitle() {
        return title;
    }

    /**
     * The int is boxed to Integer when its factory reads it, so this binding is never null.
     */
    @ActivityScope
    @Provides
    public int providerType() {
        return type;
    }
}
