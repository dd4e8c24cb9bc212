/*
 * Declares the application-wide Dagger graph in singleton scope: four modules supply the bindings,
 * and the three accessors hand out the application, the Retrofit API service and the RxCache cache
 * service.
 */
package cn.gardavan.memore.di;

import cn.valrarix.lib.base.AbstractApplication;
import cn.valrarix.lib.di.module.ApplicationModule;
import cn.valrarix.lib.di.module.RequestModule;
import cn.valrarix.lib.di.module.RxModule;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RequestModule.class, ApplicationModule.class, CommonModule.class, RxModule.class})
public interface BaseComponent {
    AbstractApplication application();
    APIService api();
    CacheService cache();
}
