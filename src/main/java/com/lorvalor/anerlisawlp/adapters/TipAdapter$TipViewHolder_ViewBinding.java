/*
 * Connects a TipAdapter.TipViewHolder to the single tip text view of its row, and unbind clears
 * it. A second unbind throws IllegalStateException.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class TipAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private TipAdapter.TipViewHolder target;

  @UiThread
  public TipAdapter$TipViewHolder_ViewBinding(TipAdapter.TipViewHolder target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipAdapter.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference here is what makes a repeated unbind fail the null check.
    this.target = null;

    target.tip = null;
  }
}
