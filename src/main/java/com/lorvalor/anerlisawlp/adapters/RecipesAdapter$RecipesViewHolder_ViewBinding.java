/*
 * Connects a RecipesAdapter.RecipesViewHolder to the views of one inflated recipe row and later
 * disconnects it. The constructor looks up six child views of the source view by id, casts each to
 * its expected type and stores it in the matching holder field. unbind then drops those field
 * references and the binding's own reference to the holder. Each instance can be unbound once; a
 * second call throws IllegalStateException.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecipesAdapter$RecipesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RecipesAdapter.RecipesViewHolder target;

  @UiThread
  public RecipesAdapter$RecipesViewHolder_ViewBinding(RecipesAdapter.RecipesViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.preparation = Utils.findRequiredViewAsType(source, R.id.preparation, "field 'preparation'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesAdapter.RecipesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind on this instance fails the
    // check above instead of running twice.
    this.target = null;

    target.name = null;
    target.description = null;
    target.preparation = null;
    target.difficulty = null;
    target.image = null;
    target.card = null;
  }
}
