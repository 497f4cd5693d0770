/*
 * Connects BellyFatBurningDay's annotated fields to views in its layout and routes back-button
 * clicks to onBackPressed. The constructor fills the fields and unbind empties them. unbind works
 * once, since it throws when the target has already been cleared.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BellyFatBurningDay_ViewBinding implements Unbinder {
  private BellyFatBurningDay target;

  /**
   * The back button view, kept so unbind can remove the click listener it was given.
   */
  private View view2131296321;

  @UiThread
  public BellyFatBurningDay_ViewBinding(BellyFatBurningDay target) {
    // Looks views up from the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellyFatBurningDay_ViewBinding(final BellyFatBurningDay target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // Required lookups throw, naming the field, when the id is absent or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // The debouncing listener ignores a click that arrives right after another, so rapid taps do
    // not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellyFatBurningDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.backBtn = null;
    target.title = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
