/*
 * Binds a ProductActivity's annotated fields to views found under a root view, and routes clicks
 * on the back and cart views to onBackClicked and onCartClicked through debouncing listeners. The
 * one-argument form uses the activity's decor view as the root. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction. unbind nulls the fields,
 * removes both listeners, and throws if it is called a second time.
 */
package com.talbetor.barwariapple.activities.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131230766;

  /**
   * Kept so unbind can detach the cart view's listener.
   */
  private View view2131230787;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // The R.id.title view goes to titleTv; the activity's own title field is a separate String
    // taken from the Intent.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'productsRecyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.productsRecyclerView = null;
    target.emptyTv = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.cartLl = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
