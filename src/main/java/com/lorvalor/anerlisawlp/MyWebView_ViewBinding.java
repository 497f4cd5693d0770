/*
 * Connects MyWebView's annotated fields to views under a given root, and sends taps on both the
 * back and complete buttons to onBackPressed(View). That method always goes to login, unlike
 * system back, which steps through web history first. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required and fails with a message naming the
 * field. unbind clears all four fields and detaches both listeners, and a second call throws.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296321;

  private View view2131296393;

  @UiThread
  public MyWebView_ViewBinding(MyWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebView_ViewBinding(final MyWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    view2131296321 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled.
    // The tapped view is passed through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed(p0);
      }
    });
    target.baseUrl = Utils.findRequiredViewAsType(source, R.id.baseurl, "field 'baseUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onBackPressed'");
    target.completeBtn = view;
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebView target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.backBtn = null;
    target.baseUrl = null;
    target.completeBtn = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
