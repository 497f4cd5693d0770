/*
 * Binds the VeganDiet activity's pager, tab strip and back button into its fields, and sends
 * back-button clicks to onBackPressed through a debouncing listener. The binding must run after
 * the layout is set, and unbind may run only once, after which it clears the fields and the
 * listener.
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

public class VeganDiet_ViewBinding implements Unbinder {
  private VeganDiet target;

  private View view2131296321;

  @UiThread
  public VeganDiet_ViewBinding(VeganDiet target) {
    // With only the activity given, lookups start from its window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeganDiet_ViewBinding(final VeganDiet target, View source) {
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
  }

  @Override
  @CallSuper
  @SuppressWarnings("ConstantConditions")
  public void unbind() {
    VeganDiet target = this.target;
    // A second unbind fails here, before it can reach the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.backBtn = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
