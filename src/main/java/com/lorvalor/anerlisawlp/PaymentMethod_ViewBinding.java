/*
 * Wires PaymentMethod's card, mobile and back views to its layout. It routes their clicks to
 * cardPayment, mobilePayment and onBackPressed. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentMethod_ViewBinding implements Unbinder {
  private PaymentMethod target;

  private View cardPaymentView;

  private View mobilePaymentView;

  private View backBtnView;

  @UiThread
  public PaymentMethod_ViewBinding(PaymentMethod target) {
    // Uses the decor view as the search root, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethod_ViewBinding(final PaymentMethod target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when card_payment
    // is missing.
    view = Utils.findRequiredView(source, R.id.card_payment, "field 'cardPayment' and method 'cardPayment'");
    target.cardPayment = view;
    cardPaymentView = view;
    // Debounced so that one quick double tap starts CardPayment once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_payment, "field 'mobilePayment' and method 'mobilePayment'");
    target.mobilePayment = view;
    mobilePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobilePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    // castView checks that back_btn is an ImageButton before assigning the field.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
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
    PaymentMethod target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPayment = null;
    target.mobilePayment = null;
    target.backBtn = null;

    // The listener-holding views are kept separately because the target's fields are already null
    // at this point.
    cardPaymentView.setOnClickListener(null);
    cardPaymentView = null;
    mobilePaymentView.setOnClickListener(null);
    mobilePaymentView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
