/*
 * Connects a Basket activity's views to its fields and its close button to onBackPressed, and
 * undoes both in unbind. The one-argument constructor searches under the window's decor view, and
 * the two-argument one does the lookups. Each lookup throws if the view is absent or of the wrong
 * type. The close button is also held in view2131296384 so that unbind can remove its click
 * listener.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Basket_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private Basket target;

  private View view2131296384;

  @UiThread
  public Basket_ViewBinding(Basket target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Basket_ViewBinding(final Basket target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.close_btn, "field 'backBtn'", ImageButton.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cartContainer = Utils.findRequiredView(source, R.id.cart_container, "field 'cartContainer'");
    target.totalItems = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItems'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Basket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recyclerView = null;
    target.cartContainer = null;
    target.totalItems = null;
    target.price = null;

    // The fields are nulled first, then the listener is removed so the close button no longer
    // calls into the activity.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
