/*
 * Connects the Recipe screen's fields to views found by id and wires four click handlers. The
 * "show more" button opens the bottom sheet through showBottomSheet. The recipe image calls
 * onRecipeImageClicked, the back button calls onBackPressed, and the favorite button calls
 * bookmark. The calories, ingredients, preparation, name, bookmarked and nutrition views are bound
 * as plain fields with no listener. unbind nulls every field, removes each listener and refuses a
 * second call.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Recipe_ViewBinding implements Unbinder {
  /**
   * The activity bound here; null after unbind, which is how a repeated unbind is detected.
   */
  private Recipe target;

  /**
   * Each clickable view is kept in one of these refs so unbind can detach its listener.
   */
  private View showMoreRef;

  private View recipeImageRef;

  private View backBtnRef;

  private View favoriteBtnRef;

  @UiThread
  public Recipe_ViewBinding(Recipe target) {
    // Uses the activity's decor view as the search root, so this form needs the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Recipe_ViewBinding(final Recipe target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and then cast, so both the field and the listener share one view
    // object.
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'showBottomSheet'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", ImageButton.class);
    showMoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBottomSheet();
      }
    });
    target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    target.ingredients = Utils.findRequiredViewAsType(source, R.id.ingredients, "field 'ingredients'", TextView.class);
    target.preparation = Utils.findRequiredViewAsType(source, R.id.preparation, "field 'preparation'", TextView.class);
    // The image must be a CircleImageView; castView fails with an exception if the layout holds
    // another type.
    view = Utils.findRequiredView(source, R.id.recipe_image, "field 'recipeImage' and method 'onRecipeImageClicked'");
    target.recipeImage = Utils.castView(view, R.id.recipe_image, "field 'recipeImage'", CircleImageView.class);
    recipeImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecipeImageClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.bookmarked = Utils.findRequiredViewAsType(source, R.id.bookmarked, "field 'bookmarked'", ImageView.class);
    // The id is favorite_btn but the field is floatingActionButton; tapping it calls bookmark.
    view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'floatingActionButton' and method 'bookmark'");
    target.floatingActionButton = Utils.castView(view, R.id.favorite_btn, "field 'floatingActionButton'", FloatingActionButton.class);
    favoriteBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmark();
      }
    });
    target.nutrition = Utils.findRequiredViewAsType(source, R.id.nutrition, "field 'nutrition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recipe target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMore = null;
    target.calories = null;
    target.ingredients = null;
    target.preparation = null;
    target.recipeImage = null;
    target.name = null;
    target.backBtn = null;
    target.bookmarked = null;
    target.floatingActionButton = null;
    target.nutrition = null;

    // Listeners are removed so the views stop holding the activity through them.
    showMoreRef.setOnClickListener(null);
    showMoreRef = null;
    recipeImageRef.setOnClickListener(null);
    recipeImageRef = null;
    backBtnRef.setOnClickListener(null);
    backBtnRef = null;
    favoriteBtnRef.setOnClickListener(null);
    favoriteBtnRef = null;
  }
}
