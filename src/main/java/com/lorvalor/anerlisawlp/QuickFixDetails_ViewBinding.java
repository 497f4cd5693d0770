/*
 * Binds the detail screen's tab bar, pager, back button and empty view to their layout ids, and
 * routes taps on the back button and the empty view to onBackPressed and fetchFromNetwork. unbind
 * undoes both the field assignments and the click listeners.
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

public class QuickFixDetails_ViewBinding implements Unbinder {
  private QuickFixDetails target;

  private View backBtnView;

  private View emptyViewClick;

  @UiThread
  public QuickFixDetails_ViewBinding(QuickFixDetails target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickFixDetails_ViewBinding(final QuickFixDetails target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or the view has the wrong
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    // The clickable views are kept so unbind can detach their listeners.
    backBtnView = view;
    // The debouncing listener drops taps that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchFromNetwork'");
    target.emptyView = view;
    emptyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchFromNetwork();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickFixDetails target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.backBtn = null;
    target.emptyView = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
  }
}
