/*
 * Connects the back button of FitnessCalculator: it finds the button under the root view, stores
 * it in backBtn and makes taps call onBackPressed; unbind undoes both, once.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FitnessCalculator_ViewBinding implements Unbinder {
  private FitnessCalculator target;

  private View view2131296321;

  @UiThread
  public FitnessCalculator_ViewBinding(FitnessCalculator target) {
    // The decor view is the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitnessCalculator_ViewBinding(final FitnessCalculator target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // Debounced, so a burst of taps triggers one back action.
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
    FitnessCalculator target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
