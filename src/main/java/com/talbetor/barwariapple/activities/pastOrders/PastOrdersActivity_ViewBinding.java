/*
 * Binds the past-orders layout views to the activity's fields and wires the back and cart clicks
 * to onBackClicked and onCartClicked. The constructor looks up each required view by id and fails
 * on a missing or mistyped view. It keeps the two clickable views so unbind can detach their
 * listeners after clearing the fields. unbind may run only once.
 */
package com.talbetor.barwariapple.activities.pastOrders;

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

public class PastOrdersActivity_ViewBinding implements Unbinder {
  private PastOrdersActivity target;

  private View view2131230766;

  private View view2131230787;

  @UiThread
  public PastOrdersActivity_ViewBinding(PastOrdersActivity target) {
    // Searches from the window's decor view, so the ids must already be in the content.
    // PastOrdersActivity calls ButterKnife.bind only after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastOrdersActivity_ViewBinding(final PastOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The back icon forwards to onBackClicked, which finishes the activity.
        target.onBackClicked();
      }
    });
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // The field cartLl is bound to cart_ll, and the view there must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrdersActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIv = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.recyclerView = null;
    target.emptyTv = null;
    target.cartLl = null;

    // Clearing the listeners stops the back and cart views from forwarding clicks to the activity.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
