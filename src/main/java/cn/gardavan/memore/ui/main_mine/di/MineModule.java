/*
 * Hands the view given to the constructor to the mine component's graph; providerView returns that
 * same stored reference.
 */
package cn.gardavan.memore.ui.main_mine.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main_mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.IMineView mView;

    public MineModule(MineContract.IMineView mView){
        this.mView = mView;
    }

    /**
     * Because of this scope, the component caches the returned view once per component.
     */
    @FragmentScope
    @Provides
    public MineContract.IMineView providerView() {
        return this.mView;
    }
}
