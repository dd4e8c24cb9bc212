/*
 * Declares the activity-scoped injection graph for MainActivity, built on a BaseComponent and
 * MainModule. It re-exposes the API and cache services so that dependent components can reach
 * them.
 */
package cn.gardavan.memore.ui.main.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.MainActivity;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = BaseComponent.class,
  modules = {MainModule.class}
)
public interface MainComponent {
  void inject(MainActivity activity);

  APIService api();

  CacheService cache();
}
