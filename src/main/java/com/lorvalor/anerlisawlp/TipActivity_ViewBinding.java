/*
 * Binds the TipActivity layout's views into the activity's fields and wires three tap handlers,
 * using ButterKnife's Unbinder contract. The constructor looks up every view from one source view,
 * stores each view on the target, and keeps its own reference to each clickable view. unbind later
 * clears the target's fields and removes those click listeners, so unbind can run once per
 * binding.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds TipActivity's views. Home and close go to onHomeClicked, the empty view to
 * onEmptyViewClicked.
 */
public class TipActivity_ViewBinding implements Unbinder {
  private TipActivity target;

  private View homeView;

  private View closeBtnView;

  private View emptyViewView;

  @UiThread
  public TipActivity_ViewBinding(TipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipActivity_ViewBinding(final TipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has another type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.catRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'catRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'homeBtn' and method 'onHomeClicked'");
    target.homeBtn = Utils.castView(view, R.id.home, "field 'homeBtn'", TextView.class);
    // Kept here as well as on the target so unbind can still detach the listener after the
    // target's fields are nulled.
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    // The close button reuses onHomeClicked, so home and close behave the same.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onHomeClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onEmptyViewClicked'");
    target.emptyView = view;
    emptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipActivity target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.toolbar = null;
    target.title = null;
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.catRecyclerView = null;
    target.homeBtn = null;
    target.closeBtn = null;
    target.emptyView = null;

    // Detaching the listeners drops the anonymous classes that hold the target, so the views no
    // longer reach the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
  }
}
