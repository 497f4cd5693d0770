/*
 * Implements the ButterKnife binding for StoryDetails. The constructor finds back_btn, title,
 * image and story in the source view, casts each to its field type and fails if one is missing. It
 * also sets a debounced click listener on the back button that calls onBackPressed. unbind
 * reverses this once, nulling the fields and removing the listener.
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

public class StoryDetails_ViewBinding implements Unbinder {
  private StoryDetails target;

  private View backButtonView;

  @UiThread
  public StoryDetails_ViewBinding(StoryDetails target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryDetails_ViewBinding(final StoryDetails target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    // Kept so that unbind can remove the listener after target.backBtn has been nulled.
    backButtonView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.storyTV = Utils.findRequiredViewAsType(source, R.id.story, "field 'storyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryDetails target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.image = null;
    target.storyTV = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
