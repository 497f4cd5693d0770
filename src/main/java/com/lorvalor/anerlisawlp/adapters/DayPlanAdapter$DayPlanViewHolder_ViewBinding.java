/*
 * Connects a DayPlanAdapter.DayPlanViewHolder to its row: the constructor finds the step-number
 * and plan text views under the root view and stores them in the holder, and unbind nulls both
 * fields and the stored holder.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class DayPlanAdapter$DayPlanViewHolder_ViewBinding implements Unbinder {
  private DayPlanAdapter.DayPlanViewHolder target;

  @UiThread
  public DayPlanAdapter$DayPlanViewHolder_ViewBinding(DayPlanAdapter.DayPlanViewHolder target,
      View source) {
    this.target = target;

    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
    target.plan = Utils.findRequiredViewAsType(source, R.id.plan, "field 'plan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayPlanAdapter.DayPlanViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step = null;
    target.plan = null;
  }
}
