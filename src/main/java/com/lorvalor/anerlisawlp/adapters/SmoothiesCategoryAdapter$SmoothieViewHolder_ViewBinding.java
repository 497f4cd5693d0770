/*
 * Connects a SmoothiesCategoryAdapter.SmoothieViewHolder to the name, count and image views of one
 * inflated row. The constructor stores each view found by id in the holder. unbind nulls those
 * fields and its own holder reference, and it throws if called a second time.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class SmoothiesCategoryAdapter$SmoothieViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private SmoothiesCategoryAdapter.SmoothieViewHolder target;

  @UiThread
  public SmoothiesCategoryAdapter$SmoothieViewHolder_ViewBinding(
      SmoothiesCategoryAdapter.SmoothieViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The holder field is called imageView, but it is looked up under the R.id.image id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmoothiesCategoryAdapter.SmoothieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.imageView = null;
  }
}
