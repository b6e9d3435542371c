/*
 * Connects SignupFragment's annotated view fields and its two click handlers to views in the
 * inflated layout, and undoes both in unbind. The constructor looks up each view by id, assigns it
 * to the fragment field and installs debounced listeners that call onRegisterClick and
 * onSigninClick. unbind clears the fields and listeners and may run only once.
 */
package com.talbetor.barwariapple.activities.authentication.signupFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  /**
   * These view references are kept so unbind can still remove the listeners after it has nulled
   * the fragment's own fields.
   */
  private View registerBtnView;

  private View signinTvView;

  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.fullnameEt = Utils.findRequiredViewAsType(source, R.id.fullname_et, "field 'fullnameEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordRepeatEt = Utils.findRequiredViewAsType(source, R.id.password_repeat_et, "field 'passwordRepeatEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onRegisterClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one was handled, so
    // a quick double tap on register calls onRegisterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_tv, "field 'signinTv' and method 'onSigninClick'");
    target.signinTv = Utils.castView(view, R.id.signin_tv, "field 'signinTv'", TextView.class);
    signinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSigninClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullnameEt = null;
    target.emailEt = null;
    target.passwordEt = null;
    target.passwordRepeatEt = null;
    target.registerBtn = null;
    target.signinTv = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    signinTvView.setOnClickListener(null);
    signinTvView = null;
  }
}
