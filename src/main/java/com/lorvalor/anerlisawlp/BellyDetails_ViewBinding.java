/*
 * Connects a BellyDetails activity's back button, title, image and three pairs of heading and body
 * text views to its fields, and routes back-button clicks to onBackPressed. When only the activity
 * is given, lookups search under the window's decor view, and each throws if the view is missing
 * or of the wrong type. unbind nulls every field it set and removes the back button's listener,
 * which is held in view2131296321 for that purpose.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BellyDetails_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there makes a second unbind throw.
   */
  private BellyDetails target;

  private View view2131296321;

  @UiThread
  public BellyDetails_ViewBinding(BellyDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BellyDetails_ViewBinding(final BellyDetails target, View source) {
    // target is stored first so that unbind can later find the activity whose fields it must
    // clear.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // Clicks reach onBackPressed through ButterKnife's debouncing listener, so the button behaves
    // like the system back key.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.stepsTT = Utils.findRequiredViewAsType(source, R.id.steps_tt, "field 'stepsTT'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.variationTT = Utils.findRequiredViewAsType(source, R.id.variation_tt, "field 'variationTT'", TextView.class);
    target.variation = Utils.findRequiredViewAsType(source, R.id.variation, "field 'variation'", TextView.class);
    target.cautionTT = Utils.findRequiredViewAsType(source, R.id.caution_tt, "field 'cautionTT'", TextView.class);
    target.caution = Utils.findRequiredViewAsType(source, R.id.caution, "field 'caution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BellyDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.image = null;
    target.stepsTT = null;
    target.steps = null;
    target.variationTT = null;
    target.variation = null;
    target.cautionTT = null;
    target.caution = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
