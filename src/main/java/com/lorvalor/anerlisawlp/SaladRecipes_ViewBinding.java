/*
 * Links SaladRecipes' annotated fields to views in its layout, wires two click handlers, and
 * undoes all of it in unbind. Back-button taps call onBackPressed, and empty-view taps call
 * setupcontent and then fetchFromNetwork, in that order. unbind nulls the fields and listeners and
 * may run only once.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaladRecipes_ViewBinding implements Unbinder {
  private SaladRecipes target;

  private View backBtnView;

  private View emptyViewRef;

  @UiThread
  public SaladRecipes_ViewBinding(SaladRecipes target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaladRecipes_ViewBinding(final SaladRecipes target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers one handler call.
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
    emptyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers bound to empty_view run for one tap: database load first, then the network
        // request.
        target.setupcontent();
        target.fetchFromNetwork();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaladRecipes target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.title = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    emptyViewRef.setOnClickListener(null);
    emptyViewRef = null;
  }
}
