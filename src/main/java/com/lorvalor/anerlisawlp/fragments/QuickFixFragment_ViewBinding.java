/*
 * Wires twelve fields of the quick-fix fragment to their layout ids: image views, text views, the
 * two lists, and the plain containers whose visibility setContent switches. findRequiredViewAsType
 * also checks the view's class, so an id bound to the wrong widget type fails here rather than
 * later. Unbind nulls each field so the fragment no longer holds its views once the layout is
 * gone.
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

public class QuickFixFragment_ViewBinding implements Unbinder {
  private QuickFixFragment target;

  @UiThread
  public QuickFixFragment_ViewBinding(QuickFixFragment target, View source) {
    // The target is kept so unbind can reach the same fragment later.
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.smallDescription = Utils.findRequiredViewAsType(source, R.id.small_description, "field 'smallDescription'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.schedules = Utils.findRequiredViewAsType(source, R.id.schedules, "field 'schedules'", RecyclerView.class);
    target.plans = Utils.findRequiredViewAsType(source, R.id.plans, "field 'plans'", RecyclerView.class);
    // Containers are only shown or hidden, so they are looked up as plain View with no type check.
    target.scheduleContainer = Utils.findRequiredView(source, R.id.schedule_container, "field 'scheduleContainer'");
    target.scheduleTT = Utils.findRequiredViewAsType(source, R.id.schedule_tt, "field 'scheduleTT'", TextView.class);
    target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.secondContainer = Utils.findRequiredView(source, R.id.second_container, "field 'secondContainer'");
    target.imageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickFixFragment target = this.target;
    // A repeat call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.secondImage = null;
    target.smallDescription = null;
    target.description = null;
    target.schedules = null;
    target.plans = null;
    target.scheduleContainer = null;
    target.scheduleTT = null;
    target.topContainer = null;
    target.secondContainer = null;
    target.imageContainer = null;
    target.image = null;
  }
}
