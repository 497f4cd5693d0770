/*
 * Connects RecipeDiet's bound fields and click handlers to views looked up by id under a root
 * view, and unbind undoes all of it. Each required lookup fails with an exception if the id is
 * missing. The back button runs onBackPressed. A tap on the empty view runs setupcontent and then
 * fetchFromNetwork. Debouncing listeners ignore a click that follows another one too closely.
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

public class RecipeDiet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private RecipeDiet target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View backBtnRef;

  private View emptyViewRef;

  @UiThread
  public RecipeDiet_ViewBinding(RecipeDiet target) {
    // The activity form binds against the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeDiet_ViewBinding(final RecipeDiet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    backBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One view carries two handlers, and they run in this order: the database read, then the
    // network request.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView', method 'setupcontent', and method 'fetchFromNetwork'");
    target.emptyView = view;
    emptyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupcontent();
        target.fetchFromNetwork();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDiet target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.title = null;

    backBtnRef.setOnClickListener(null);
    backBtnRef = null;
    emptyViewRef.setOnClickListener(null);
    emptyViewRef = null;
  }
}
