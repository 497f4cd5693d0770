/*
 * Binds WPlanDetails' pager, tab strip, back button and empty view into its fields, with debounced
 * listeners that send back-button clicks to onBackPressed and empty-view clicks to fetchWeekPlans.
 * unbind may run only once, and it clears the fields and removes both listeners.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WPlanDetails_ViewBinding implements Unbinder {
  private WPlanDetails target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public WPlanDetails_ViewBinding(WPlanDetails target) {
    // Lookups start from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPlanDetails_ViewBinding(final WPlanDetails target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The listener stays attached while the view is hidden; taps reach it only after
    // populateViewPager shows the view, and each tap retries the fetch.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchWeekPlans'");
    target.emptyView = view;
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchWeekPlans();
      }
    });
  }

  @Override
  @CallSuper
  @SuppressWarnings("ConstantConditions")
  public void unbind() {
    WPlanDetails target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.backBtn = null;
    target.emptyView = null;

    // Removing the listeners drops the views' hold on the activity that each listener captures.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
