/*
 * Hooks the framework's injection step so subclasses receive the application-wide component and
 * build their own screen component from it; the cast requires the running application to be App.
 */
package cn.gardavan.memore.base;

import cn.valrarix.lib.base.AbstractActivity;
import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.App;
import cn.gardavan.memore.di.BaseComponent;

public abstract class BaseActivity<P extends IContract.IPresenter> extends AbstractActivity<P> {

    @Override
    protected void componentInject() {
        setupComponent(((App) getApplication()).getBaseComponent());
    }

    protected abstract void setupComponent(BaseComponent baseComponent);
}
