/*
 * Connects DayDietPlan's three view fields to the views with the matching ids in an inflated
 * layout, and clears them again on unbind. Each lookup throws an exception that names the field if
 * the id is absent or the view has a different type.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class DayDietPlan_ViewBinding implements Unbinder {
  private DayDietPlan target;

  @UiThread
  public DayDietPlan_ViewBinding(DayDietPlan target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recom = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recom'", TextView.class);
    target.recomTT = Utils.findRequiredViewAsType(source, R.id.recommendation_tt, "field 'recomTT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayDietPlan target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recom = null;
    target.recomTT = null;
  }
}
