/*
 * Connects SigninFragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it into the fragment's field and, for clickable views, sets a
 * DebouncingOnClickListener that calls the matching on...Click method. unbind reverses all of
 * this. The view2131... fields keep each clickable view so its listener can be removed later;
 * ButterKnife.bind in SigninFragment returns this object as the Unbinder.
 */
package com.talbetor.barwariapple.activities.authentication.signinFragment;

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

public class SigninFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks the bindings as already cleared.
   */
  private SigninFragment target;

  private View view2131230914;

  private View view2131230864;

  private View view2131230879;

  private View view2131231063;

  private View view2131230873;

  @UiThread
  public SigninFragment_ViewBinding(final SigninFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // Each clickable view is looked up once, cast into the field, and stored so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131230914 = view;
    // DebouncingOnClickListener filters repeated taps, so a quick double tap does not call
    // onLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.face_btn, "field 'faceBtn' and method 'onFacebookClick'");
    target.faceBtn = Utils.castView(view, R.id.face_btn, "field 'faceBtn'", Button.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_btn, "field 'googleBtn' and method 'onGoogleClick'");
    target.googleBtn = Utils.castView(view, R.id.google_btn, "field 'googleBtn'", Button.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_tv, "field 'signupTv' and method 'onSignupClick'");
    target.signupTv = Utils.castView(view, R.id.signup_tv, "field 'signupTv'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_tv, "field 'forgotTv' and method 'onForgotClick'");
    target.forgotTv = Utils.castView(view, R.id.forgot_tv, "field 'forgotTv'", TextView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to the destroyed views.
    target.emailEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.faceBtn = null;
    target.googleBtn = null;
    target.signupTv = null;
    target.forgotTv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
