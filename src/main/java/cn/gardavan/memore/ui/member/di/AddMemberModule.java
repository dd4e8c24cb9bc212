package cn.gardavan.memore.ui.member.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.member.AddMemberContract;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the activity's view into the graph. Each activity component gets its own module
 * instance.
 */
@Module
public class AddMemberModule {
    private AddMemberContract.IAddMemberView mView;

    public AddMemberModule(AddMemberContract.IAddMemberView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public AddMemberContract.IAddMemberView providerView() { return mView; }
}
