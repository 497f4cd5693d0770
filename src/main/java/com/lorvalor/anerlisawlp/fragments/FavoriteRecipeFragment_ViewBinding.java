/*
 * Binds FavoriteRecipeFragment's recycler view and empty view by id when ButterKnife.bind runs in
 * onCreateView. It throws with the field name if either view is missing, and nulls both fields on
 * unbind.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class FavoriteRecipeFragment_ViewBinding implements Unbinder {
  private FavoriteRecipeFragment target;

  @UiThread
  public FavoriteRecipeFragment_ViewBinding(FavoriteRecipeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteRecipeFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
