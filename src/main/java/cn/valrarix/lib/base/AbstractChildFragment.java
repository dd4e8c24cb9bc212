/*
 * Fragment base that runs componentInject before the parent's onActivityCreated, so injection is
 * done before trySetupData and receiver registration.
 */
package cn.valrarix.lib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.valrarix.lib.mvp.IContract;

/**
 * 子页面: 先由宿主Activity的组件注入, 再初始化数据
 */
public abstract class AbstractChildFragment<A extends AbstractActivity, P extends IContract.IPresenter>
        extends AbstractFragment<A, P> {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        componentInject();
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract void componentInject();
}
