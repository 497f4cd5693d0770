/*
 * Connects an IngradientAdapter.IngradientViewHolder to its row: the constructor finds the name
 * and value text views, the round image and the checkbox under the root view and stores them in
 * the holder, and unbind nulls all four fields and drops the holder. Each lookup names its field,
 * so a missing or wrongly typed view in the layout is reported by field name.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IngradientAdapter$IngradientViewHolder_ViewBinding implements Unbinder {
  private IngradientAdapter.IngradientViewHolder target;

  @UiThread
  public IngradientAdapter$IngradientViewHolder_ViewBinding(IngradientAdapter.IngradientViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngradientAdapter.IngradientViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.value = null;
    target.checkBox = null;
  }
}
