/*
 * Wires views of a VeganDietFragment's layout into the fragment's fields and routes taps on its
 * empty view to the fragment's setupcontent method. The constructor does every lookup once, and
 * unbind reverses them, after which the empty view no longer calls back into the fragment.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class VeganDietFragment_ViewBinding implements Unbinder {
  private VeganDietFragment target;

  /**
   * Kept apart from target.emptyView so unbind can still detach the click listener after the
   * fragment's fields have been nulled.
   */
  private View emptyViewRef;

  @UiThread
  public VeganDietFragment_ViewBinding(final VeganDietFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'setupcontent'");
    target.emptyView = view;
    emptyViewRef = view;
    // The debouncing listener drops taps that arrive in quick succession, so setupcontent is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupcontent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VeganDietFragment target = this.target;
    // Nulling target right after this check makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    emptyViewRef.setOnClickListener(null);
    emptyViewRef = null;
  }
}
