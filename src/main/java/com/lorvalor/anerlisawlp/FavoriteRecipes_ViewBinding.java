/*
 * Connects FavoriteRecipes to its layout: it finds the back button, view pager and tab layout
 * under the root view, stores them in the activity's fields and sends back-button clicks to
 * onBackPressed. unbind clears those fields and the click listener, and fails if called twice.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteRecipes_ViewBinding implements Unbinder {
  private FavoriteRecipes target;

  private View view2131296321;

  @UiThread
  public FavoriteRecipes_ViewBinding(FavoriteRecipes target) {
    // Uses the decor view, so setContentView must have run first, as FavoriteRecipes does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteRecipes_ViewBinding(final FavoriteRecipes target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // Debounced, so quick repeated taps call onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteRecipes target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
