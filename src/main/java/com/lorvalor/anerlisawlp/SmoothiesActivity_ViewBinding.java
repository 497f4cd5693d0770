/*
 * Fills a SmoothiesActivity's view fields from a root view, makes the back button call
 * onBackPressed and makes the empty view call fetchCategories, so a tap on the empty view retries
 * the load. unbind clears the fields and detaches both listeners. The constructor needs the layout
 * to be set already, because each required lookup throws if its view is missing.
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

public class SmoothiesActivity_ViewBinding implements Unbinder {
  private SmoothiesActivity target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public SmoothiesActivity_ViewBinding(SmoothiesActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmoothiesActivity_ViewBinding(final SmoothiesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The empty view is both a field and a click target; its listener is how SmoothiesActivity
    // retries after an empty or failed load.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchCategories'");
    target.emptyView = view;
    view2131296451 = view;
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
    SmoothiesActivity target = this.target;
    // A null target means the bindings were already released, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.imageButton = null;
    target.emptyView = null;

    // The listeners capture target, so clearing them stops the views from holding the activity
    // after unbind.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
