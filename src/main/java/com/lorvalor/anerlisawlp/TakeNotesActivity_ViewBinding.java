/*
 * Connects TakeNotesActivity's view fields and click handlers to its layout, and undoes that link
 * on demand. The constructor looks up each view by id and stores it in the activity's field. For
 * the back, delete and save views it also keeps a private reference and sets a debouncing listener
 * that calls the matching handler. unbind must follow construction and may run only once: it nulls
 * the activity fields, then removes the three listeners and drops the references.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TakeNotesActivity_ViewBinding implements Unbinder {
  private TakeNotesActivity target;

  private View backBtnView;
  private View deleteBtnView;
  private View saveBtnView;

  @UiThread
  public TakeNotesActivity_ViewBinding(TakeNotesActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeNotesActivity_ViewBinding(final TakeNotesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method, so that
    // error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onDeleteNote'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteNote();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSave'");
    // The save field is a plain View, so unlike the two ImageButtons it needs no cast.
    target.saveBtn = view;
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeNotesActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.deleteBtn = null;
    target.title = null;
    target.noteText = null;
    target.saveBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
