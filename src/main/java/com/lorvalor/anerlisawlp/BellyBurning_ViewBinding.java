/*
 * Connects a BellyBurning activity's back button, list, refresh layout and empty view to its
 * fields, and ties clicks on the back button and the empty view to activity methods. Both
 * clickable views are held in view2131296321 and view2131296451 so that unbind can remove their
 * listeners after nulling the fields. Each lookup throws if the view is missing or of the wrong
 * type.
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

public class BellyBurning_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so unbinding twice throws IllegalStateException.
   */
  private BellyBurning target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public BellyBurning_ViewBinding(BellyBurning target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellyBurning_ViewBinding(final BellyBurning target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    view2131296321 = view;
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
    view2131296451 = view;
    // A tap on the empty view runs setupcontent and then fetchFromNetwork, in that order, so the
    // database read is started before the network request.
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
    BellyBurning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;

    // Both listeners are removed so that neither view calls into the activity after unbind.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
