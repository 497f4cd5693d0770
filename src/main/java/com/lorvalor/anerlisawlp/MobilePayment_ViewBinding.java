/*
 * Connects MobilePayment to its layout: it looks up the total, the input fields and both buttons,
 * stores them in the activity's fields and attaches debounced click handlers to the pay and back
 * buttons. The one-argument constructor uses the window's decor view as the search root. unbind
 * clears the fields, removes both listeners and throws if called again.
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

public class MobilePayment_ViewBinding implements Unbinder {
  private MobilePayment target;

  private View payBtnView;

  private View backBtnView;

  @UiThread
  public MobilePayment_ViewBinding(MobilePayment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePayment_ViewBinding(final MobilePayment target, View source) {
    this.target = target;

    View view;
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // The pay button is stored as a plain View, so any view type with this id works; tapping it
    // runs onNext.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onNext'");
    target.payBtn = view;
    payBtnView = view;
    // A debounced listener ignores rapid repeat taps, so one quick double tap cannot start onNext
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    // castView fails with a message naming the field if the back_btn view is not an ImageButton.
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.fname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'fname'", EditText.class);
    target.lname = Utils.findRequiredViewAsType(source, R.id.lname, "field 'lname'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePayment target = this.target;
    // Guards against a second unbind; target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.phoneNumber = null;
    target.payBtn = null;
    target.imageButton = null;
    target.fname = null;
    target.lname = null;
    target.email = null;

    // Listeners are removed before the view references are dropped, so the views no longer keep
    // the activity reachable.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
