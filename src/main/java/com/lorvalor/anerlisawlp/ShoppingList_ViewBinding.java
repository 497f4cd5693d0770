/*
 * Fills a ShoppingList's view fields from a root view and makes the back and delete buttons call
 * its onBackPressed and clearList methods; unbind undoes every step. The constructor must run once
 * the activity's layout is set, since each required lookup throws if its view is absent. unbind
 * may run only once, because it nulls target and rejects a second call.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingList_ViewBinding implements Unbinder {
  private ShoppingList target;

  private View view2131296321;

  private View view2131296427;

  @UiThread
  public ShoppingList_ViewBinding(ShoppingList target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingList_ViewBinding(final ShoppingList target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    // The button is kept here so unbind can detach its listener after target's field has been
    // cleared.
    view2131296321 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'clearList'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearList();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingList target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backBtn = null;
    target.deleteBtn = null;
    target.emptyView = null;

    // The anonymous listeners capture target, so removing them stops the buttons from keeping the
    // activity reachable.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
