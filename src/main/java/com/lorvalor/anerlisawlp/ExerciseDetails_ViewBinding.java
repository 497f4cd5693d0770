/*
 * Finds each exercise screen view by id in the given root, casts it to its field's type and
 * assigns it to the activity, and routes back button clicks to onBackPressed. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. A missing id or
 * a view of the wrong type makes the lookup throw an exception naming the field. unbind clears
 * every field and the click listener, and may be called only once.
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

import com.google.android.exoplayer2.ui.PlayerView;

public class ExerciseDetails_ViewBinding implements Unbinder {
  private ExerciseDetails target;

  private View backBtnView;

  @UiThread
  public ExerciseDetails_ViewBinding(ExerciseDetails target) {
    // Delegates to the two-argument constructor, using the decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseDetails_ViewBinding(final ExerciseDetails target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button view is kept in backBtnView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // Debounced, so rapid repeated taps call onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.directionsTT = Utils.findRequiredViewAsType(source, R.id.directions_tt, "field 'directionsTT'", TextView.class);
    target.breathing = Utils.findRequiredViewAsType(source, R.id.breathing, "field 'breathing'", TextView.class);
    target.benefits = Utils.findRequiredViewAsType(source, R.id.benefits, "field 'benefits'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.imageC = Utils.findRequiredView(source, R.id.image_c, "field 'imageC'");
    target.videoC = Utils.findRequiredView(source, R.id.video_c, "field 'videoC'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.desc_tt = Utils.findRequiredViewAsType(source, R.id.desc_tt, "field 'desc_tt'", TextView.class);
    target.steps_tt = Utils.findRequiredViewAsType(source, R.id.steps_tt, "field 'steps_tt'", TextView.class);
    target.benefits_tt = Utils.findRequiredViewAsType(source, R.id.benefits_tt, "field 'benefits_tt'", TextView.class);
    target.breathing_tt = Utils.findRequiredViewAsType(source, R.id.breathing_tt, "field 'breathing_tt'", TextView.class);
    target.directions = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directions'", TextView.class);
    // The player view must exist in the layout, since the activity attaches its ExoPlayer to it
    // right after binding.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExerciseDetails target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.description = null;
    target.directionsTT = null;
    target.breathing = null;
    target.benefits = null;
    target.steps = null;
    target.imageC = null;
    target.videoC = null;
    target.image = null;
    target.desc_tt = null;
    target.steps_tt = null;
    target.benefits_tt = null;
    target.breathing_tt = null;
    target.directions = null;
    target.playerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
