/*
 * Connects SubscriptionActivity's annotated fields and click handlers to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. The two-argument one looks up each required view, assigns it to the target's field,
 * and keeps the subscribe and close button views so unbind can remove their listeners.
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

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  /**
   * Kept only so unbind can detach the subscribe button's listener.
   */
  private View view7f0901dc;

  private View view7f090080;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Searching from the decor view covers the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.subscribe_btn, "field 'subscribeBtn' and method 'startSubscription'");
    target.subscribeBtn = view;
    view7f0901dc = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap opens PaymentMethod only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSubscription();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onBackPressed'");
    // castView checks that the close view really is an ImageButton before assigning it.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeBtn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.closeBtn = null;

    // Listeners are removed so the views no longer keep a reference to the activity.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
