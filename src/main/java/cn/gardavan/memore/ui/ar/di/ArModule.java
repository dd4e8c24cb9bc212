package cn.gardavan.memore.ui.ar.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.ar.ArContract;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ArModule {
    private ArContract.IArView mView;
    private ArrayList<String> strings;

    public ArModule(ArContract.IArView mView, ArrayList<String> params) {
        this.mView = mView;
        strings = params;
    }

    @Provides
    @ActivityScope
    public ArContract.IArView providerView() {
        return mView;
    }

    @Provides
    @ActivityScope
    public ArrayList<String> providerARUrls() {
        return strings;
    }

}
