/*
 * Connects SuccessStories' annotated fields to views under a root view, and sends clicks on the
 * close button, the add-story button and the empty panel to onBackPressed, addStory and
 * fetchFromNetwork. Each clickable view is kept in a field so unbind can detach its listener;
 * unbind also nulls every bound field and throws if called twice.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mindorks.placeholderview.SwipeDirectionalView;

public class SuccessStories_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private SuccessStories target;

  private View view7f090080;

  private View view7f090063;

  private View view7f0900c3;

  @UiThread
  public SuccessStories_ViewBinding(SuccessStories target) {
    // Using the decor view as root searches the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessStories_ViewBinding(final SuccessStories target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a
    // SwipeDirectionalView.
    target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'mSwipeView'", SwipeDirectionalView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onBackPressed'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    view7f090080 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_story, "field 'addBtn' and method 'addStory'");
    target.addBtn = Utils.castView(view, R.id.btn_add_story, "field 'addBtn'", TextView.class);
    view7f090063 = view;
    // A quick double tap on the add button therefore opens AddStory only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStory();
      }
    });
    // contentView and addView are only assigned; no click handler is attached to them.
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'fetchFromNetwork'");
    target.emptyView = view;
    view7f0900c3 = view;
    // Tapping the empty panel retries the load, since fetchFromNetwork's error path is what shows
    // this panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchFromNetwork();
      }
    });
    target.addView = Utils.findRequiredView(source, R.id.add_view, "field 'addView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessStories target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeView = null;
    target.closeBtn = null;
    target.addBtn = null;
    target.contentView = null;
    target.emptyView = null;
    target.addView = null;

    // Listeners are removed so the three clickable views no longer reference the activity.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
