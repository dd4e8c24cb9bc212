/*
 * Declares the fragment-scoped injector for MineFragment, taking the API and cache services from
 * MainComponent and the view from MineModule.
 */
package cn.gardavan.memore.ui.main_mine.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_mine.MineFragment;

import dagger.Component;

/**
 * Component 连接 Module 跟 injects 类的桥梁
 */

@FragmentScope
@Component(dependencies = MainComponent.class, modules = {MineModule.class})
public interface MineComponent {

    void inject(MineFragment activity);
}
