/*
 * Returns the cart view given to its constructor as the activity-scoped view binding, so the
 * presenter gets the same object that the screen registered.
 */
package cn.gardavan.memore.ui.shopping_cart.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoppingCartModule {
    private ShoppingCartContract.IShoppingCartView mView;

    public ShoppingCartModule(ShoppingCartContract.IShoppingCartView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public ShoppingCartContract.IShoppingCartView providerView() {
        return mView;
    }
}
