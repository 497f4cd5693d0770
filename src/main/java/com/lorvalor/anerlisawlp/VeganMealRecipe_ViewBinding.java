/*
 * Binds the recipe screen's back button, list, swipe layout, empty view and title into
 * VeganMealRecipe's fields and attaches debounced click listeners. A back tap calls onBackPressed;
 * an empty-view tap calls setupcontent and then fetchFromNetwork, since both methods carry the
 * click binding for that view. unbind may run only once, and it clears the fields and removes both
 * listeners.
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

public class VeganMealRecipe_ViewBinding implements Unbinder {
  private VeganMealRecipe target;

  private View view2131296321;

  private View view2131296451;

  @UiThread
  public VeganMealRecipe_ViewBinding(VeganMealRecipe target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeganMealRecipe_ViewBinding(final VeganMealRecipe target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, quoting this description, so
    // binding must follow setContentView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'imageButton' and method 'onBackPressed'");
    target.imageButton = Utils.castView(view, R.id.back_btn, "field 'imageButton'", ImageButton.class);
    // Kept so unbind can remove this view's listener later.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cache query starts first, then the network fetch begins at once without waiting for
        // it.
        target.setupcontent();
        target.fetchFromNetwork();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  @SuppressWarnings("ConstantConditions")
  public void unbind() {
    VeganMealRecipe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.title = null;

    // Removing the listeners drops the views' hold on the activity that each listener captures.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
