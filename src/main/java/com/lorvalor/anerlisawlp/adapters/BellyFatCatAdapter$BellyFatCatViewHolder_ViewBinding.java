/*
 * Connects a BellyFatCatAdapter.BellyFatCatViewHolder to its category row: the constructor looks
 * up the cover image, the three dumbbell images, the title and the level text under the root view
 * and stores them in the holder, and unbind clears all six fields. Each lookup is required and
 * typed, so a layout missing one of these ids, or using another view type for one, fails as soon
 * as the holder is built.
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

public class BellyFatCatAdapter$BellyFatCatViewHolder_ViewBinding implements Unbinder {
  private BellyFatCatAdapter.BellyFatCatViewHolder target;

  @UiThread
  public BellyFatCatAdapter$BellyFatCatViewHolder_ViewBinding(BellyFatCatAdapter.BellyFatCatViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.drumbell1 = Utils.findRequiredViewAsType(source, R.id.dumbell_e1, "field 'drumbell1'", ImageView.class);
    target.drumbell2 = Utils.findRequiredViewAsType(source, R.id.dumbell_e2, "field 'drumbell2'", ImageView.class);
    target.drumbell3 = Utils.findRequiredViewAsType(source, R.id.dumbell_e3, "field 'drumbell3'", ImageView.class);
    target.workoutTitle = Utils.findRequiredViewAsType(source, R.id.workout_title, "field 'workoutTitle'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellyFatCatAdapter.BellyFatCatViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.drumbell1 = null;
    target.drumbell2 = null;
    target.drumbell3 = null;
    target.workoutTitle = null;
    target.level = null;
  }
}
