/*
 * Builds the application-wide dependency component once at startup. It wires in the application
 * itself and a request module aimed at the chosen base URL with a token interceptor; screens later
 * obtain it through getBaseComponent.
 */
package cn.gardavan.memore;

import cn.valrarix.lib.base.AbstractApplication;
import cn.valrarix.lib.di.module.ApplicationModule;
import cn.valrarix.lib.di.module.RequestModule;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.di.DaggerBaseComponent;
import cn.gardavan.memore.request.TokenInterceptor;

public class App extends AbstractApplication {
    /**
     * Stays null until onCreate has run.
     */
    private BaseComponent mBaseComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // the backend's address can be set with -Dmemore.api=http://127.0.0.1:port
        String baseUrl = System.getProperty("memore.api", BuildConfig.API_HOST_PATH);
        mBaseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .requestModule(new RequestModule(baseUrl, new TokenInterceptor()))
                .build();
    }

    public BaseComponent getBaseComponent() {
        return mBaseComponent;
    }
}
