/*
 * Holds the screen's view and an int array given at construction and hands each to the graph once
 * per activity scope.
 */
package cn.gardavan.memore.ui.order_detail.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.order_detail.OrderDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {
  private OrderDetailContract.IOrderDetailView mView;
  private int[] ints;

  /**
   * With no trailing ints, ints is an empty array rather than null, so the provider's non-null
   * check passes.
   */
  public OrderDetailModule(OrderDetailContract.IOrderDetailView mView,int... ints) {
    this.mView = mView;
    this.ints = ints;
  }

  @ActivityScope
  @Provides
  public OrderDetailContract.IOrderDetailView providerView() {
    return mView;
  }

  @ActivityScope
  @Provides
  public int[] providerInts() {
    return ints;
  }
}
