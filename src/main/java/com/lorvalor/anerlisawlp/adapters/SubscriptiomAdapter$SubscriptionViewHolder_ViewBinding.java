/*
 * Connects a SubscriptiomAdapter.SubscriptionViewHolder to one subscription row's views: the name,
 * the features, the price and a checkbox. The constructor stores each view found by id in the
 * holder's fields. unbind clears them along with its own holder reference, and it throws
 * IllegalStateException on a second call.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class SubscriptiomAdapter$SubscriptionViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  private SubscriptiomAdapter.SubscriptionViewHolder target;

  @UiThread
  public SubscriptiomAdapter$SubscriptionViewHolder_ViewBinding(
      SubscriptiomAdapter.SubscriptionViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The holder field checkBox maps to the R.id.checkbox view id.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.features = Utils.findRequiredViewAsType(source, R.id.features, "field 'features'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptiomAdapter.SubscriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any repeat call fail the guard above.
    this.target = null;

    target.name = null;
    target.checkBox = null;
    target.features = null;
    target.price = null;
  }
}
