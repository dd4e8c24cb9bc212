package cn.gardavan.memore.ui.order_detail_taste.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavan.memore.R;

public class TasteOrderViewProvider$ViewHolder_ViewBinding<T extends TasteOrderViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TasteOrderViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
    target.oneGoodsLayout = Utils.findRequiredViewAsType(source, R.id.one_goods_layout, "field 'oneGoodsLayout'", TableRow.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.childState = Utils.findRequiredViewAsType(source, R.id.child_state, "field 'childState'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventLine = Utils.findRequiredView(source, R.id.event_line, "field 'eventLine'");
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderId = null;
    target.orderState = null;
    target.cover = null;
    target.goodsName = null;
    target.priceText = null;
    target.goodsNumber = null;
    target.oneGoodsLayout = null;
    target.goodsCount = null;
    target.yunfei = null;
    target.totalPrice = null;
    target.childState = null;
    target.eventTitle = null;
    target.eventLine = null;
    target.actionLayout = null;

    this.target = null;
  }
}
