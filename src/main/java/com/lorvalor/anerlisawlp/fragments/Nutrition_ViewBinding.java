/*
 * Ties the nutrition fragment's four text views, two titles and two bodies, to their layout ids,
 * failing straight away if any id is absent. Unbind sets them back to null so the fragment stops
 * holding the views.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class Nutrition_ViewBinding implements Unbinder {
  private Nutrition target;

  @UiThread
  public Nutrition_ViewBinding(Nutrition target, View source) {
    // The target is kept only so unbind can clear the same fragment's fields.
    this.target = target;

    target.recom = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recom'", TextView.class);
    target.ben = Utils.findRequiredViewAsType(source, R.id.benefits, "field 'ben'", TextView.class);
    target.benTT = Utils.findRequiredViewAsType(source, R.id.benefits_tt, "field 'benTT'", TextView.class);
    target.recTT = Utils.findRequiredViewAsType(source, R.id.recommendation_tt, "field 'recTT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nutrition target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recom = null;
    target.ben = null;
    target.benTT = null;
    target.recTT = null;
  }
}
