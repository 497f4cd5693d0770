/*
 * Binds BellyFragment's recycler view from the given root view and clears it again in unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

/**
 * Binds BellyFragment's list.
 */
public class BellyFragment_ViewBinding implements Unbinder {
  private BellyFragment target;

  @UiThread
  public BellyFragment_ViewBinding(BellyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellyFragment target = this.target;
    // Unbinding twice fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
