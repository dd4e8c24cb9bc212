/*
 * Supplies the main screen's view to the graph by returning the view passed to the constructor
 * unchanged, once per activity scope.
 */
package cn.gardavan.memore.ui.main.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.main.MainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
	private MainContract.IMainView mView;

	public MainModule(MainContract.IMainView view) {
		this.mView = view;
	}

	@ActivityScope
	@Provides
	public MainContract.IMainView providerView() {
		return mView;
	}
}
