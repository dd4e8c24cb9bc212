/*
 * Module that hands out the application instance given at construction, so the graph can inject it
 * wherever an AbstractApplication is needed.
 */
package cn.valrarix.lib.di.module;

import cn.valrarix.lib.base.AbstractApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

  private AbstractApplication mApplication;

  public ApplicationModule(AbstractApplication application) {
    mApplication = application;
  }

  @Singleton
  @Provides
  public AbstractApplication providerApplication(){
    return mApplication;
  }



}
