/*
 * Holds the view and designer id passed in at construction and supplies them to the
 * activity-scoped graph.
 */
package cn.gardavan.memore.ui.designer.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.designer.DesignerContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DesignerModule {

    private DesignerContract.IDesignerView mView;
    private int designerId;

    public DesignerModule(DesignerContract.IDesignerView mView,int designerId) {
        this.mView = mView;
        this.designerId=designerId;
    }

    @ActivityScope
    @Provides
    public DesignerContract.IDesignerView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public int providerId() {
        return designerId;
    }

}
