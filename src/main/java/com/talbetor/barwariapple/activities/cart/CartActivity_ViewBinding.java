/*
 * Binds CartActivity's annotated fields to views found by id and routes the back, clear and pay
 * clicks to the activity's handlers; unbind reverses both. The one-argument constructor searches
 * the activity window's decor view, while the two-argument one searches any root view it is given.
 */
package com.talbetor.barwariapple.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View backIvView;

  private View clearBtnView;

  private View payBtnView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Every view added by setContentView sits under the decor view, so this constructor has to run
    // after setContentView, as it does in CartActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The view is looked up as a NonScrollableRecyclerView, so the view with this id in the layout
    // must be of that type or the lookup throws.
    target.cartRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'cartRecyclerView'", NonScrollableRecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onButtonsClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", Button.class);
    clearBtnView = view;
    // Clear and pay share onButtonsClicked, and the clicked view p0 is passed on so the handler
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onButtonsClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonsClicked(p0);
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIv = null;
    target.cartRecyclerView = null;
    target.priceTv = null;
    target.clearBtn = null;
    target.payBtn = null;
    target.emptyTv = null;
    target.cartSizeTv = null;
    target.cartIv = null;

    // The listeners are removed through the kept view references, because the activity's own
    // fields were nulled just above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
