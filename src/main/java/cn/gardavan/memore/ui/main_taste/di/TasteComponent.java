/*
 * Declares what the taste screen's injection may use: it depends on MainComponent for shared
 * services and on TasteModule for the view, scoped to one fragment.
 */
package cn.gardavan.memore.ui.main_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_taste.TasteFragment;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = MainComponent.class,
  modules = TasteModule.class)
public interface TasteComponent {
  void inject(TasteFragment fragment);
}
