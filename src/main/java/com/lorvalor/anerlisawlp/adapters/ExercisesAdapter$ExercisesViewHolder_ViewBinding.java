/*
 * Connects an ExercisesAdapter.ExercisesViewHolder to its row: the constructor finds the name and
 * calories text views and the round avatar image under the root view and stores them in the
 * holder, and unbind nulls all three fields. Every lookup is required, so a layout missing one of
 * these ids fails when the holder is created.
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

public class ExercisesAdapter$ExercisesViewHolder_ViewBinding implements Unbinder {
  private ExercisesAdapter.ExercisesViewHolder target;

  @UiThread
  public ExercisesAdapter$ExercisesViewHolder_ViewBinding(ExercisesAdapter.ExercisesViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesAdapter.ExercisesViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.calories = null;
    target.image = null;
  }
}
