/*
 * Connects ContactusActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * field. The back, send and cart views also get debounced click listeners that call onBackClicked,
 * onSendClick and onCartClicked. Those three views are kept so that unbind can remove their
 * listeners; unbind then clears every field and can succeed only once.
 */
package com.talbetor.barwariapple.activities.contactus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.pinball83.maskededittext.MaskedEditText;
import com.talbetor.barwariapple.R;

public class ContactusActivity_ViewBinding implements Unbinder {
  private ContactusActivity target;

  private View backClickView;

  private View sendClickView;

  private View cartClickView;

  @UiThread
  public ContactusActivity_ViewBinding(ContactusActivity target) {
    // With only an activity given, its decor view is the root searched for ids, so every view of
    // the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactusActivity_ViewBinding(final ContactusActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or the view has another type, and the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", MaskedEditText.class);
    target.subjectEt = Utils.findRequiredViewAsType(source, R.id.subject_et, "field 'subjectEt'", EditText.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sen_btn, "field 'senBtn' and method 'onSendClick'");
    target.senBtn = Utils.castView(view, R.id.sen_btn, "field 'senBtn'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.cartSizeTv = Utils.findRequiredViewAsType(source, R.id.cart_size_tv, "field 'cartSizeTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'cartIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onCartClicked'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", LinearLayout.class);
    cartClickView = view;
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
    ContactusActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIv = null;
    target.phoneNumberEt = null;
    target.subjectEt = null;
    target.noteEt = null;
    target.senBtn = null;
    target.cartSizeTv = null;
    target.cartIv = null;
    target.cartLl = null;

    // Listeners are removed from the kept views because each one holds a reference to the
    // activity, and clearing the fields above does not reach them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;
  }
}
