/*
 * Connects RegisterActivity's fields to views found by id and wires three click handlers. The
 * close button runs onBackPressed, the register button runs registerUser, and the sign-in view
 * runs backToLogin. The password, email and username fields are bound with no listener. unbind
 * nulls the bound fields, removes each listener and throws if called again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * These refs keep each clicked view so unbind can remove its listener.
   */
  private View closeBtnRef;

  private View registerBtnRef;

  private View signInRef;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity form searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onBackPressed'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    closeBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // The register button is kept as a plain View, so no type cast is made.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'registerUser'");
    target.registerBtn = view;
    registerBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUser();
      }
    });
    // The sign-in view gets a listener but no field, so unbind clears its listener but has no
    // field to null.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'backToLogin'");
    signInRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.password = null;
    target.email = null;
    target.username = null;
    target.registerBtn = null;

    closeBtnRef.setOnClickListener(null);
    closeBtnRef = null;
    registerBtnRef.setOnClickListener(null);
    registerBtnRef = null;
    signInRef.setOnClickListener(null);
    signInRef = null;
  }
}
