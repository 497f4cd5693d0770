/*
 * Connects MeatBasedRecipes to its layout: it looks up the back button, list, swipe layout and
 * empty view, stores them in the activity's fields and attaches debounced click handlers. The
 * one-argument constructor searches the window's decor view. unbind reverses all of this, nulls
 * the fields and listeners, and may run only once.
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

public class MeatBasedRecipes_ViewBinding implements Unbinder {
  private MeatBasedRecipes target;

  private View backBtnView;

  private View emptyStateView;

  @UiThread
  public MeatBasedRecipes_ViewBinding(MeatBasedRecipes target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeatBasedRecipes_ViewBinding(final MeatBasedRecipes target, View source) {
    this.target = target;

    View view;
    // Both the field and the click handler use this one view; findRequiredView fails if the layout
    // lacks it, and castView checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView', method 'setupcontent', and method 'fetchFromNetwork'");
    target.emptyView = view;
    emptyStateView = view;
    // One tap on the empty view first reloads from the database and then starts a network request,
    // in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupcontent();
        target.fetchFromNetwork();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeatBasedRecipes target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    emptyStateView.setOnClickListener(null);
    emptyStateView = null;
  }
}
