// Stand-in for placeholderview's SwipeDirectionalViewBuilder: the settings of a directional swipe deck.
package com.mindorks.placeholderview;

public class SwipeDirectionalViewBuilder<S extends SwipeDirectionalView> {
    int displayViewCount = 20, verticalThreshold, horizontalThreshold;
    boolean undoEnabled;
    SwipeDecor decor = new SwipeDecor();

    public SwipeDirectionalViewBuilder<S> setDisplayViewCount(int count) {
        displayViewCount = count;
        return this;
    }

    public SwipeDirectionalViewBuilder<S> setIsUndoEnabled(boolean enabled) {
        undoEnabled = enabled;
        return this;
    }

    /** How far (px) a card must be dragged up or down to be swiped out. */
    public SwipeDirectionalViewBuilder<S> setSwipeVerticalThreshold(int px) {
        verticalThreshold = px;
        return this;
    }

    /** How far (px) a card must be dragged left or right to be swiped out. */
    public SwipeDirectionalViewBuilder<S> setSwipeHorizontalThreshold(int px) {
        horizontalThreshold = px;
        return this;
    }

    /** The distance factors shape the fly-out animation, which this stand-in does not play. */
    public SwipeDirectionalViewBuilder<S> setHeightSwipeDistFactor(float factor) {
        return this;
    }

    public SwipeDirectionalViewBuilder<S> setWidthSwipeDistFactor(float factor) {
        return this;
    }

    public SwipeDirectionalViewBuilder<S> setSwipeDecor(SwipeDecor decor) {
        this.decor = decor;
        return this;
    }
}
