/*
 * Finds WeekPlanFragment's TabLayout (id tabs) and ViewPager (id viewpager) in the source view and
 * stores them in its fields. unbind nulls both fields and throws IllegalStateException if called a
 * second time.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

/**
 * Binds WeekPlanFragment's day tabs and pager.
 */
public class WeekPlanFragment_ViewBinding implements Unbinder {
  private WeekPlanFragment target;

  @UiThread
  public WeekPlanFragment_ViewBinding(WeekPlanFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
