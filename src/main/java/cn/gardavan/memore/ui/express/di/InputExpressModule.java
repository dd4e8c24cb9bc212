/*
 * Supplies the activity's view and an integer id, both fixed when the module is constructed, as
 * activity-scoped bindings for InputExpressComponent; the provider methods simply return the
 * stored values.
 */
package cn.gardavan.memore.ui.express.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.express.InputExpressContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InputExpressModule {
    private int id;
    private InputExpressContract.IInputExpressView mView;

    public InputExpressModule(InputExpressContract.IInputExpressView view,int id) {
        mView = view;
        this.id = id;
    }

    @Provides
    @ActivityScope
    public InputExpressContract.IInputExpressView providerView(){
        return mView;
    }

    @Provides
    @ActivityScope
    public int providerId() {
        return this.id;
    }
}
