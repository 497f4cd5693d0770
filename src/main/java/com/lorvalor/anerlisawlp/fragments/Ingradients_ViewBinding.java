/*
 * Connects the ingredients fragment's list and save button fields to the views with matching ids
 * in its inflated layout, and clears both fields again on unbind; the findRequired calls fail at
 * once if an id is missing from the layout.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class Ingradients_ViewBinding implements Unbinder {
  private Ingradients target;

  @UiThread
  public Ingradients_ViewBinding(Ingradients target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnShoppingList = Utils.findRequiredView(source, R.id.add_shopping_list_btn, "field 'btnShoppingList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Ingradients target = this.target;
    // A second unbind is rejected, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnShoppingList = null;
  }
}
