/*
 * Looks up the five TextViews of a past-order row inside a given view and stores them in the
 * fields of a PastOrdersAdapter.ViewHolder, then clears those fields again in unbind. Binding
 * happens once, in the constructor, and unbind can only follow it once, because a second call
 * finds no target and throws.
 */
package com.talbetor.barwariapple.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class PastOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastOrdersAdapter.ViewHolder target;

  @UiThread
  public PastOrdersAdapter$ViewHolder_ViewBinding(PastOrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the view or the
    // found view is not a TextView, so the row layout must contain all five ids.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.productsTv = Utils.findRequiredViewAsType(source, R.id.products_tv, "field 'productsTv'", TextView.class);
    target.situation = Utils.findRequiredViewAsType(source, R.id.situation, "field 'situation'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the holder's fields is what makes a repeated
    // unbind throw instead of running twice.
    this.target = null;

    target.dateTv = null;
    target.productsTv = null;
    target.situation = null;
    target.priceTv = null;
    target.codeTv = null;
  }
}
