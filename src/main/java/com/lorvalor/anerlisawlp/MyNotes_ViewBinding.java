/*
 * Connects MyNotes' annotated fields to views found under a given root, and sends back-button taps
 * to MyNotes.onBackPressed. The one-argument constructor takes the activity window's decor view as
 * the root. All four lookups are required, so a missing id fails in the constructor with a message
 * naming the field. unbind nulls the fields, detaches the click listener, and throws if called a
 * second time.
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

public class MyNotes_ViewBinding implements Unbinder {
  private MyNotes target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296321;

  @UiThread
  public MyNotes_ViewBinding(MyNotes target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotes_ViewBinding(final MyNotes target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled.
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

  @Override
  @CallSuper
  public void unbind() {
    MyNotes target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
