/*
 * Connects a BellyAdapter.ExercisesViewHolder to its row: the constructor finds the name text view
 * and the round avatar image under the given root view and stores them in the holder's fields, and
 * unbind later clears those fields and the stored holder.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BellyAdapter$ExercisesViewHolder_ViewBinding implements Unbinder {
  private BellyAdapter.ExercisesViewHolder target;

  @UiThread
  public BellyAdapter$ExercisesViewHolder_ViewBinding(BellyAdapter.ExercisesViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellyAdapter.ExercisesViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
