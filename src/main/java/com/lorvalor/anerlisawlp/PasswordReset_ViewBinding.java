/*
 * Wires PasswordReset's change-password button, email field and close button to their views. It
 * sends the button clicks to doChange and onBackPressed, and unbind undoes both the fields and the
 * listeners.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordReset_ViewBinding implements Unbinder {
  private PasswordReset target;

  private View changePasswordBtnView;

  private View closeButtonView;

  @UiThread
  public PasswordReset_ViewBinding(PasswordReset target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordReset_ViewBinding(final PasswordReset target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks change_password_btn.
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'changePasswordBtn' and method 'doChange'");
    target.changePasswordBtn = view;
    changePasswordBtnView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables it, so one tap
    // calls doChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChange();
      }
    });
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeButton' and method 'onBackPressed'");
    target.closeButton = Utils.castView(view, R.id.close_btn, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordReset target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordBtn = null;
    target.emailAddress = null;
    target.closeButton = null;

    // Detaching the listeners drops the views' references to the activity.
    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
