/*
 * Connects the seven view fields of Directions to views in the inflated layout by id, and clears
 * them on unbind. Fields declared as plain View go through findRequiredView. The others are also
 * cast to their declared type. A missing id or a wrong type throws an exception whose message
 * names the field.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvalor.anerlisawlp.R;

public class Directions_ViewBinding implements Unbinder {
  private Directions target;

  @UiThread
  public Directions_ViewBinding(Directions target, View source) {
    this.target = target;

    // videoC is only shown or hidden by the fragment, so the plain View lookup without a cast is
    // enough.
    target.videoC = Utils.findRequiredView(source, R.id.video_c, "field 'videoC'");
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.imageC = Utils.findRequiredView(source, R.id.image_c, "field 'imageC'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Directions target = this.target;
    // Guards against a second unbind; target is cleared before the fields so that later calls fail
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoC = null;
    target.sliderLayout = null;
    target.pagerIndicator = null;
    target.image = null;
    target.playerView = null;
    target.imageC = null;
    target.recyclerView = null;
  }
}
