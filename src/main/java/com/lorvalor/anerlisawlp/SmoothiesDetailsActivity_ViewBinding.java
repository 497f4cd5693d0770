/*
 * Fills a SmoothiesDetailsActivity's title, list, refresh layout, back button and empty view from
 * a root view. It makes the back button call onBackPressed and the empty view call setupcontent,
 * which reloads from the cache and then the network. unbind clears all five fields and detaches
 * both listeners. The constructor needs the layout to be in place, because each required lookup
 * throws if its view is missing.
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

public class SmoothiesDetailsActivity_ViewBinding implements Unbinder {
  private SmoothiesDetailsActivity target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public SmoothiesDetailsActivity_ViewBinding(SmoothiesDetailsActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmoothiesDetailsActivity_ViewBinding(final SmoothiesDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Tapping the empty view reruns the cache-then-network load in setupcontent, not just the
    // network fetch.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'setupcontent'");
    target.emptyView = view;
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupcontent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmoothiesDetailsActivity target = this.target;
    // target serves as the bound marker; once unbind has nulled it, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.backBtn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Both listeners capture target, so they are removed to release the activity once it is
    // unbound.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
