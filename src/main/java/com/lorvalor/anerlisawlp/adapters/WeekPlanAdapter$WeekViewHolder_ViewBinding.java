/*
 * Connects a WeekPlanAdapter.WeekViewHolder to the step and plan text views of one row. unbind
 * nulls both views and the holder reference, and it throws if the binding was already cleared.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class WeekPlanAdapter$WeekViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. A null here means unbind has already
   * run.
   */
  private WeekPlanAdapter.WeekViewHolder target;

  @UiThread
  public WeekPlanAdapter$WeekViewHolder_ViewBinding(WeekPlanAdapter.WeekViewHolder target,
      View source) {
    this.target = target;

    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
    target.plan = Utils.findRequiredViewAsType(source, R.id.plan, "field 'plan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPlanAdapter.WeekViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a second unbind is caught by the check above.
    this.target = null;

    target.step = null;
    target.plan = null;
  }
}
