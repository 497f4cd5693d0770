/*
 * Connects AboutActivity's annotated fields to views in its layout. It routes clicks on the empty
 * view, back button and next button to fetchAbout, onBackPressed and onNext. The constructor fills
 * in the fields and listeners, and unbind clears them and may run only once.
 */
package com.lorvalor.anerlisawlp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * The three View fields hold the clickable empty_view, back_btn and next_btn views, in that
     * order, so unbind can remove their listeners after the target's fields are nulled.
     */
    private View view2131296451;

    private View view2131296321;

    private View view2131296608;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain every bound view.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id
                .progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and " +
                "method 'fetchAbout'");
        target.emptyView = view;
        view2131296451 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap on the empty view starts one fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fetchAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'onBackPressed'");
        // castView throws if back_btn is not an ImageButton.
        target.back = Utils.castView(view, R.id.back_btn, "field 'back'", ImageButton.class);
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onNext'");
        target.nextBtn = view;
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field " +
                "'playerView'", PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        target.progressBar = null;
        target.title = null;
        target.description = null;
        target.emptyView = null;
        target.back = null;
        target.nextBtn = null;
        target.playerView = null;

        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
    }
}
