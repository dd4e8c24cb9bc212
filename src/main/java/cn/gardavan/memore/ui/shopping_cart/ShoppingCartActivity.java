/*
 * Hosts the shopping cart screen: it puts one ShoppingCartFragment into the content container and
 * builds the Dagger component with that fragment as the view, which injects the presenter into
 * this activity. It also turns the toolbar's home item into a back press.
 */
package cn.gardavan.memore.ui.shopping_cart;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.shopping_cart.di.DaggerShoppingCartComponent;
import cn.gardavan.memore.ui.shopping_cart.di.ShoppingCartModule;

/**
 * 购物车
 */

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> {

  @Override
  protected void setupComponent(BaseComponent baseComponent) {
    // An existing fragment, such as one the fragment manager restored after recreation, is reused.
    // This keeps a second copy from being added and builds the component against the fragment
    // actually on screen.
    ShoppingCartFragment fragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    if (fragment == null) {
      fragment = new ShoppingCartFragment();
      getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }
    DaggerShoppingCartComponent.builder().baseComponent(baseComponent)
        .shoppingCartModule(new ShoppingCartModule(fragment)).build().inject(this);
  }

  @Override
  protected int getContentViewResId() {
    return R.layout.activity_shoppingcart;
  }

  @Override
  protected void trySetupData(Bundle savedInstanceState) {

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }
}
