/*
 * Finds the six TextViews and two ImageViews of a product row inside a given view and stores them
 * in the fields of a ProductsAdapter.ViewHolder, then sets those fields back to null in unbind.
 * The constructor binds once; unbind may follow it only once, since a second call finds the target
 * cleared and throws IllegalStateException.
 */
package com.talbetor.barwariapple.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class ProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ViewHolder target;

  @UiThread
  public ProductsAdapter$ViewHolder_ViewBinding(ProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so the row layout must define all eight ids with matching view classes.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.kgTv = Utils.findRequiredViewAsType(source, R.id.kg_tv, "field 'kgTv'", TextView.class);
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.corpTv = Utils.findRequiredViewAsType(source, R.id.corp_tv, "field 'corpTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.outOfStockTv = Utils.findRequiredViewAsType(source, R.id.out_of_stock_tv, "field 'outOfStockTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target first is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.imageView = null;
    target.productNameTv = null;
    target.kgTv = null;
    target.cityNameTv = null;
    target.corpTv = null;
    target.priceTv = null;
    target.outOfStockTv = null;
    target.cartIv = null;
  }
}
