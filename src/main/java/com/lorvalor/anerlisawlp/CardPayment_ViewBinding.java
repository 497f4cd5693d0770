/*
 * Connects CardPayment's card form, pay button, total label and back button to its layout and
 * routes clicks on the two buttons to onPayNowClicked and onBackPressed. The constructor fills the
 * fields; unbind clears them, detaches both listeners and throws if called twice.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardForm;

public class CardPayment_ViewBinding implements Unbinder {
  private CardPayment target;

  /**
   * Pay button view, kept so unbind can detach its listener.
   */
  private View view2131296634;

  /**
   * Back button view, kept for the same reason.
   */
  private View view2131296321;

  @UiThread
  public CardPayment_ViewBinding(CardPayment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPayment_ViewBinding(final CardPayment target, View source) {
    this.target = target;

    View view;
    target.cardForm = Utils.findRequiredViewAsType(source, R.id.card_form, "field 'cardForm'", CardForm.class);
    // payBtn is declared as a plain View, so no cast is needed here, unlike backBtn below.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onPayNowClicked'");
    target.payBtn = view;
    view2131296634 = view;
    // Debounced, so a tap that follows another at once is dropped; this keeps a double tap from
    // opening OrderSummary twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNowClicked();
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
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
    CardPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardForm = null;
    target.payBtn = null;
    target.total = null;
    target.backBtn = null;

    // The listeners are removed so these views no longer call into the released activity.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
