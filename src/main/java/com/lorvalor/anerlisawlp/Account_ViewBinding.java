/*
 * Connects Account's annotated fields to views in its layout. It routes clicks on edit_btn, logout
 * and back_btn to editAccount, logout and onBackPressed. The constructor fills in everything, and
 * unbind nulls the fields, removes the listeners and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Account_ViewBinding implements Unbinder {
    private Account target;

    /**
     * The three View fields hold the clickable edit_btn, logout and back_btn views, in that order,
     * so unbind can detach their listeners.
     */
    private View view2131296448;

    private View view2131296568;

    private View view2131296321;

    @UiThread
    public Account_ViewBinding(Account target) {
        // Looks up every id under the window's decor view, that is, the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Account_ViewBinding(final Account target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView below throws
        // if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' " +
                "and method 'editAccount'");
        target.editBtn = view;
        view2131296448 = view;
        // The debouncing listener ignores clicks until the main thread has handled the previous
        // one, so a quick double tap does not open EditAccount twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        view2131296568 = view;
        // The same debouncing keeps a quick double tap from sending two logout requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field " +
                "'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field " +
                "'avatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' " +
                "and method 'onBackPressed'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field " +
                "'email'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Account target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        target.editBtn = null;
        target.logout = null;
        target.name = null;
        target.avatar = null;
        target.backBtn = null;
        target.email = null;

        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
    }
}
