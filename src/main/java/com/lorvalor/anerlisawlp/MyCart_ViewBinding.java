/*
 * Connects MyCart's annotated fields to views found under a given root, and routes taps on the
 * back button to MyCart.onBackPressed. The one-argument constructor uses the activity window's
 * decor view as that root. Every lookup is required, so a layout missing one of these ids fails in
 * the constructor with a message naming the field. unbind clears every field and the click
 * listener, and a second call throws.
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

public class MyCart_ViewBinding implements Unbinder {
  private MyCart target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131296321;

  @UiThread
  public MyCart_ViewBinding(MyCart target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCart_ViewBinding(final MyCart target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backbtn' and method 'onBackPressed'");
    target.backbtn = Utils.castView(view, R.id.back_btn, "field 'backbtn'", ImageButton.class);
    view2131296321 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cartContainer = Utils.findRequiredView(source, R.id.cart_container, "field 'cartContainer'");
    target.totalItemsText = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItemsText'", TextView.class);
    target.totalPriceTxt = Utils.findRequiredViewAsType(source, R.id.price, "field 'totalPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCart target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbtn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.cartContainer = null;
    target.totalItemsText = null;
    target.totalPriceTxt = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
