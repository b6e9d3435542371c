package com.talbetor.barwariapple.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

/**
 * Binds the three texts of an order line.
 */
public class PastOrdersDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastOrdersDetailsAdapter.ViewHolder target;

  @UiThread
  public PastOrdersDetailsAdapter$ViewHolder_ViewBinding(PastOrdersDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrdersDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.quantityTv = null;
    target.priceTv = null;
  }
}
