// Stand-in for placeholderview's SwipeDecor: the size, place and stacking of the cards in a swipe deck.
package com.mindorks.placeholderview;

import android.view.Gravity;
import android.view.ViewGroup;

public class SwipeDecor {
    int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
    int gravity = Gravity.CENTER, paddingTop;
    float relativeScale;

    public SwipeDecor setViewWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeDecor setViewHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeDecor setViewGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SwipeDecor setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /** Cards move without animation here, so the time is not used. */
    public SwipeDecor setSwipeAnimTime(int millis) {
        return this;
    }

    /** Each card lower in the stack is drawn this much smaller than the one above it. */
    public SwipeDecor setRelativeScale(float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }
}
