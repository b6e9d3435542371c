/*
 * Wires OrderActivity's fields to views in a layout and routes clicks on the send button and the
 * back image to the activity's handlers. The constructor looks up each required view by id,
 * failing with a message that names the field if the view is missing or of the wrong type. It also
 * stores the two clickable views so their listeners can be removed later. unbind reverses this: it
 * nulls every bound field, clears both click listeners and forgets the target, and it can run only
 * once.
 */
package com.talbetor.barwariapple.activities.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.pinball83.maskededittext.MaskedEditText;
import com.talbetor.barwariapple.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Holds the back image view so unbind can remove its click listener.
   */
  private View view2131230766;

  /**
   * Holds the send button so unbind can remove its click listener.
   */
  private View view2131231056;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", MaskedEditText.class);
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);
    target.districtEt = Utils.findRequiredViewAsType(source, R.id.district_et, "field 'districtEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.orderNoteEt = Utils.findRequiredViewAsType(source, R.id.order_note_et, "field 'orderNoteEt'", EditText.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Found as a plain View first because the same reference is cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.sen_btn, "field 'senBtn' and method 'onSendClicked'");
    target.senBtn = Utils.castView(view, R.id.sen_btn, "field 'senBtn'", Button.class);
    view2131231056 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not call onSendClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.firstRb = Utils.findRequiredViewAsType(source, R.id.first_rb, "field 'firstRb'", RadioButton.class);
    target.secondRb = Utils.findRequiredViewAsType(source, R.id.second_rb, "field 'secondRb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.title = null;
    target.phoneNumberEt = null;
    target.cityEt = null;
    target.districtEt = null;
    target.addressEt = null;
    target.orderNoteEt = null;
    target.priceTv = null;
    target.senBtn = null;
    target.firstRb = null;
    target.secondRb = null;
    target.radioGroup = null;
    target.backIv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}
