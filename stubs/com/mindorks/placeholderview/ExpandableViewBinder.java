// Stand-in for placeholderview's ExpandableViewBinder: a binder with an expanded/collapsed state.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    private boolean expanded;

    /**
     * This stub drops parent and singleTop; the library keeps both flags.
     */
    protected ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean parent, boolean singleTop) {
        super(resolver, layoutId, nullable);
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    protected void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }

    protected abstract void bindExpand(T resolver);

    protected abstract void bindCollapse(T resolver);
}
