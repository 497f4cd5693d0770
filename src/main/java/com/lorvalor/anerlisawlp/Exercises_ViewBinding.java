/*
 * Connects Exercises to its layout. The constructor looks up the back button, recycler view,
 * refresh layout and empty view under the given root view and stores them in the activity's
 * fields. It routes back-button clicks to onBackPressed and empty-view clicks to fetchFromNetwork.
 * unbind reverses all of this and may be called only once.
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

public class Exercises_ViewBinding implements Unbinder {
  private Exercises target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public Exercises_ViewBinding(Exercises target) {
    // Uses the activity's decor view as the root, so the layout must already be set, as Exercises
    // does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Exercises_ViewBinding(final Exercises target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // A debouncing listener drops a rapid second tap, so the action runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchFromNetwork'");
    target.emptyView = view;
    view2131296451 = view;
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
    Exercises target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
