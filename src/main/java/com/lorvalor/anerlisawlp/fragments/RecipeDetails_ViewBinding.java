/*
 * Binds the bottom sheet's tabs, pager and two image buttons, and routes taps on the close and
 * action buttons to onCloseBtn and onButtonClicked through a click listener that drops rapid
 * repeats. The two clicked views are kept in their own fields so unbind can remove the listeners
 * as well as clear the fragment's fields.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalor.anerlisawlp.R;

public class RecipeDetails_ViewBinding implements Unbinder {
  private RecipeDetails target;

  private View closeBtnView;

  private View buttonView;

  @UiThread
  public RecipeDetails_ViewBinding(final RecipeDetails target, View source) {
    this.target = target;

    // One local is reused for both clickable views, each one first found and then cast.
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onCloseBtn'");
    // castView checks that the found view is an ImageButton before storing it in the field.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtn();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, R.id.btn, "field 'button'", ImageButton.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetails target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.button = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
