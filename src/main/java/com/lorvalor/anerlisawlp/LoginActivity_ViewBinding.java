/*
 * Connects LoginActivity's layout views to its fields and click handlers, then undoes that. The
 * constructor looks up each id in the source view, fails if a required view is missing, and stores
 * the view on the target. For clickable views it also keeps its own reference and sets a
 * DebouncingOnClickListener that calls the matching LoginActivity method. unbind clears the
 * target's fields and every listener, and may run only once.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these view fields keeps a clicked view only so unbind can remove its listener.
   */
  private View view2131296661;

  private View view2131296567;

  private View view2131296499;

  private View view2131296504;

  private View view2131296486;

  /**
   * The close button has no field on LoginActivity, so this is its only reference.
   */
  private View view2131296384;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'registerUser'");
    target.register = view;
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'startLogin'");
    target.loginBtn = view;
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    // Field-only bindings with no click handler, checked to be EditText instances.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onForgotPassword'");
    // castView checks that the view really is a TextView before it is assigned.
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_signin_btn, "field 'googleSignIn' and method 'initiateGoogleAuth'");
    target.googleSignIn = view;
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateGoogleAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_signin_btn, "field 'facebookSignIn' and method 'connectFacebook'");
    target.facebookSignIn = view;
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectFacebook();
      }
    });
    // Only a click listener is set here; it routes to LoginActivity.onBackPressed.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onBackPressed'");
    view2131296384 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.loginBtn = null;
    target.email = null;
    target.password = null;
    target.forgotPassword = null;
    target.googleSignIn = null;
    target.facebookSignIn = null;

    // Removing each listener stops the views from calling into the activity after unbinding.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
