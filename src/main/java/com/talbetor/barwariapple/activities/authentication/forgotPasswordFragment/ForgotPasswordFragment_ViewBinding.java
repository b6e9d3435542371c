/*
 * Connects ForgotPasswordFragment's annotated fields and click handlers to views in the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up email_et, signup_tv and
 * send_btn and fails if a required view is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener to onSignUpClick and onSendClick. The clicked views are kept in fields
 * so unbind can remove their listeners.
 */
package com.talbetor.barwariapple.activities.authentication.forgotPasswordFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Holds the signup_tv view so unbind can clear its listener after target.signupTv has been
   * nulled.
   */
  private View view2131231063;

  /**
   * Holds the send_btn view, which has no field on the fragment, so its listener can still be
   * removed.
   */
  private View view2131231057;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_tv, "field 'signupTv' and method 'onSignUpClick'");
    target.signupTv = Utils.castView(view, R.id.signup_tv, "field 'signupTv'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onSendClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEt = null;
    target.signupTv = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
