/*
 * Connects a PastOrdersDetailActivity's annotated fields to views found under a root view, and
 * routes clicks on the back and cart views to onBackClicked and onCartClicked. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a layout
 * missing one of these ids, or holding a view of another type under one, fails while the binding
 * is constructed. unbind clears every bound field and both listeners, and it may be called only
 * once.
 */
package com.talbetor.barwariapple.activities.pastOrdersDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.ui.NonScrollableRecyclerView;

public class PastOrdersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as "already released".
   */
  private PastOrdersDetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131230766;

  /**
   * Holds the cart view so unbind can remove its click listener.
   */
  private View view2131230787;

  @UiThread
  public PastOrdersDetailActivity_ViewBinding(PastOrdersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastOrdersDetailActivity_ViewBinding(final PastOrdersDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found as a plain View first, because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230766 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap finishes
    // the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NonScrollableRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.situationTv = Utils.findRequiredViewAsType(source, R.id.situation_tv, "field 'situationTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infoCd = Utils.findRequiredViewAsType(source, R.id.info_cd, "field 'infoCd'", CardView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.districtTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'districtTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressCd = Utils.findRequiredViewAsType(source, R.id.address_cd, "field 'addressCd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
    view2131230787 = view;
    // The same debouncing applies here, so a double tap opens the cart only once.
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
    PastOrdersDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIv = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.recyclerView = null;
    target.emptyTv = null;
    target.priceTv = null;
    target.situationTv = null;
    target.infoTv = null;
    target.infoCd = null;
    target.cityTv = null;
    target.districtTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressCd = null;
    target.cartLl = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
