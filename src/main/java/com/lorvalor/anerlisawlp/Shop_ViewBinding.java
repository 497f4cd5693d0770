/*
 * Binds Shop's views to its fields and wires its click handlers, then undoes both in unbind. Each
 * view is looked up by id as a required view, with a description naming the field or method it
 * serves. Clicks go through debouncing listeners that call the matching activity method. Views
 * that get listeners are kept in fields so unbind can detach them later.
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

public class Shop_ViewBinding implements Unbinder {
  private Shop target;

  private View backBtnView;

  private View updateCartBtnView;

  private View shoppingCartView;

  private View basketView;

  @UiThread
  public Shop_ViewBinding(Shop target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shop_ViewBinding(final Shop target, View source) {
    this.target = target;

    View view;
    // The back button is both a bound field and the trigger for onBackPressed.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cartContainer = Utils.findRequiredView(source, R.id.cart_container, "field 'cartContainer'");
    // update_cart_btn is stored as a plain View and its click calls updateCart.
    view = Utils.findRequiredView(source, R.id.update_cart_btn, "field 'updateCartBtn' and method 'updateCart'");
    target.updateCartBtn = view;
    updateCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCart();
      }
    });
    target.totalItems = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItems'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'shoppingCart'");
    target.shoppingCart = Utils.castView(view, R.id.shopping_cart, "field 'shoppingCart'", ImageButton.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingCart();
      }
    });
    // The basket view has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.basket, "method 'showBasket'");
    basketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBasket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recyclerView = null;
    target.cartContainer = null;
    target.updateCartBtn = null;
    target.totalItems = null;
    target.price = null;
    target.swipeRefreshLayout = null;
    target.shoppingCart = null;

    // Listeners are removed so the views no longer call back into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    updateCartBtnView.setOnClickListener(null);
    updateCartBtnView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    basketView.setOnClickListener(null);
    basketView = null;
  }
}
