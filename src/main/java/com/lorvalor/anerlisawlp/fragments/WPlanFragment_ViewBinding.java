/*
 * Looks up the eight views a WPlanFragment needs in an inflated layout, assigns them to the
 * fragment's fields, and clears them again on unbind. Each lookup is required, so a layout missing
 * any of these ids makes construction fail with an exception naming the field; the two containers
 * are bound as plain View because only their visibility is changed.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class WPlanFragment_ViewBinding implements Unbinder {
  private WPlanFragment target;

  @UiThread
  public WPlanFragment_ViewBinding(WPlanFragment target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.smallDescription = Utils.findRequiredViewAsType(source, R.id.small_description, "field 'smallDescription'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.schedules = Utils.findRequiredViewAsType(source, R.id.schedules, "field 'schedules'", RecyclerView.class);
    target.plans = Utils.findRequiredViewAsType(source, R.id.plans, "field 'plans'", RecyclerView.class);
    target.top_container = Utils.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.second_container = Utils.findRequiredView(source, R.id.second_container, "field 'second_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WPlanFragment target = this.target;
    // A second unbind throws here because the target was cleared the first time; nulling the
    // fields stops the fragment from holding on to the destroyed view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.secondImage = null;
    target.smallDescription = null;
    target.description = null;
    target.schedules = null;
    target.plans = null;
    target.top_container = null;
    target.second_container = null;
  }
}
