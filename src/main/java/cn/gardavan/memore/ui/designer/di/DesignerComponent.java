/*
 * Declares the activity-scoped graph for DesignerActivity, which draws on BaseComponent and
 * DesignerModule; its single inject method fills the activity's injected members.
 */
package cn.gardavan.memore.ui.designer.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.designer.DesignerActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = {DesignerModule.class})
public interface DesignerComponent {
    void inject(DesignerActivity activity);
}
