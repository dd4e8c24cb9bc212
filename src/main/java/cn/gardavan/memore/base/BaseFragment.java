/*
 * Empty app-level base that binds the activity and presenter type parameters of the library
 * fragment.
 */
package cn.gardavan.memore.base;

import cn.valrarix.lib.base.AbstractActivity;
import cn.valrarix.lib.base.AbstractFragment;
import cn.valrarix.lib.mvp.IContract;

public abstract class BaseFragment<A extends AbstractActivity,P extends IContract.IPresenter> extends AbstractFragment<A,P> {

}
