/*
 * Connects CaloriesBurning's pager, tab strip and back button to its layout and routes back-button
 * clicks to onBackPressed. unbind clears these references and throws if it is called a second
 * time.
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

public class CaloriesBurning_ViewBinding implements Unbinder {
  private CaloriesBurning target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131296321;

  @UiThread
  public CaloriesBurning_ViewBinding(CaloriesBurning target) {
    // Uses the decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaloriesBurning_ViewBinding(final CaloriesBurning target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // A missing back_btn throws here, with a message naming both the field and the method it would
    // call.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // Debounced, so a second tap arriving at once is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaloriesBurning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.backBtn = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
