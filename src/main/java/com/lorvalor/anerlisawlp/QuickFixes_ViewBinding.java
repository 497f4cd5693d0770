/*
 * Binds the category screen's back button, grid, refresh layout and empty view to their layout
 * ids, and routes taps on the back button and the empty view to onBackPressed and fetchCategories.
 * unbind clears the fields and detaches both click listeners.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuickFixes_ViewBinding implements Unbinder {
  private QuickFixes target;

  private View backBtnView;

  private View emptyViewClick;

  @UiThread
  public QuickFixes_ViewBinding(QuickFixes target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickFixes_ViewBinding(final QuickFixes target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or the view has the wrong
    // type.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchCategories'");
    // The empty view is stored as a plain View, so no cast is needed.
    target.emptyView = view;
    emptyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchCategories();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickFixes target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
  }
}
