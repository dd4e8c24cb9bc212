/*
 * Base activity whose onCreate sets the layout from getContentViewResId(), then calls
 * componentInject(), then trySetupData().
 */
package cn.valrarix.lib.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.valrarix.lib.mvp.IContract;

import javax.inject.Inject;

public abstract class AbstractActivity<P extends IContract.IPresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        // Injection comes before trySetupData so that setup code can use mPresenter. The views
        // from setContentView already exist by then.
        componentInject();
        trySetupData(savedInstanceState);
    }

    protected abstract int getContentViewResId();

    protected abstract void trySetupData(Bundle savedInstanceState);

    protected abstract void componentInject();
}
