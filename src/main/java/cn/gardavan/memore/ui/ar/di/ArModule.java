/*
 * Dagger module that gives the AR screen its view and its list of picture strings. Both values are
 * passed to the constructor and returned unchanged by the two activity-scoped provider methods.
 */
package cn.gardavan.memore.ui.ar.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.ar.ArContract;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ArModule {
    private ArContract.IArView mView;
    private ArrayList<String> arPics;

    public ArModule(ArContract.IArView mView, ArrayList<String> arPics) {
        this.mView = mView;
        this.arPics = arPics;
    }

    @Provides
    @ActivityScope
    public ArContract.IArView providerView() {
        return mView;
    }

    @Provides
    @ActivityScope
    public ArrayList<String> providerARUrls() {
        return arPics;
    }

}
