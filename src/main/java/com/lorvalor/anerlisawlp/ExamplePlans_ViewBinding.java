/*
 * Looks up the plans screen's views by id, stores them in the activity's fields, and routes back
 * button clicks to onBackPressed; unbind undoes all of this. The one-argument constructor searches
 * the window's decor view, so it must run after setContentView. Each lookup throws an exception
 * naming the field if the id is missing from the layout.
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

public class ExamplePlans_ViewBinding implements Unbinder {
  private ExamplePlans target;

  private View backBtnView;

  @UiThread
  public ExamplePlans_ViewBinding(ExamplePlans target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamplePlans_ViewBinding(final ExamplePlans target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // Clicks are debounced, so a quick double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ExamplePlans target = this.target;
    // unbind may run only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
