/*
 * Fills ResetPasswordFragment's four annotated view fields from the inflated layout and wires
 * reset_btn's click to onResetClick through DebouncingOnClickListener. Each lookup fails if its
 * view is missing or has the wrong type, and codeEt is resolved last, after the listener is set.
 * unbind clears all four fields and the button's listener, and throws if it is called a second
 * time.
 */
package com.talbetor.barwariapple.activities.authentication.resetPasswordFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.barwariapple.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Keeps the reset_btn view so unbind can remove its click listener after target.resetBtn has
   * been nulled.
   */
  private View view2131231031;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordRepeatEt = Utils.findRequiredViewAsType(source, R.id.password_repeat_et, "field 'passwordRepeatEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onResetClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.passwordRepeatEt = null;
    target.resetBtn = null;
    target.codeEt = null;

    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
