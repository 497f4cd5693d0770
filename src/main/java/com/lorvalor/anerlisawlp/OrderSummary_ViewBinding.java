/*
 * Wires OrderSummary's view fields to the views in its layout. It routes pay button clicks to
 * completePayment and back button clicks to onBackPressed. unbind reverses this, and it may be
 * called only once.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderSummary_ViewBinding implements Unbinder {
  private OrderSummary target;

  private View payBtnView;

  private View backBtnView;

  @UiThread
  public OrderSummary_ViewBinding(OrderSummary target) {
    // Looks views up under the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummary_ViewBinding(final OrderSummary target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.paymentChannel = Utils.findRequiredViewAsType(source, R.id.payment_channel, "field 'paymentChannel'", TextView.class);
    target.paymentNumber = Utils.findRequiredViewAsType(source, R.id.payment_number, "field 'paymentNumber'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The pay button stays a plain View, so any view type can serve. It is also kept in payBtnView
    // so unbind can detach its listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'completePayment'");
    target.payBtn = view;
    payBtnView = view;
    // ButterKnife's debouncing listener drops further clicks until a callback posted to the main
    // thread re-enables it, so a double tap starts one payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    // castView checks that the back button really is an ImageButton before assigning it.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.customerEmail = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'customerEmail'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummary target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderType = null;
    target.quantity = null;
    target.paymentChannel = null;
    target.paymentNumber = null;
    target.number = null;
    target.amount = null;
    target.payBtn = null;
    target.backBtn = null;
    target.customerEmail = null;
    target.customerName = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
