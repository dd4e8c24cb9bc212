/*
 * Supplies the view given to its constructor as the personal screen's view binding, scoped to the
 * activity's component.
 */
package cn.gardavan.memore.ui.personal.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalModule {

    private PersonalContract.IPersonalView mView;

    public PersonalModule(PersonalContract.IPersonalView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public PersonalContract.IPersonalView providerView(){
        return this.mView;
    }
}
