// Stand-in for placeholderview's SwipeDirection: the eight directions a card can be dragged in.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    TOP(0), LEFT(1), BOTTOM(2), RIGHT(3), RIGHT_TOP(4), RIGHT_BOTTOM(5), LEFT_TOP(6), LEFT_BOTTOM(7);

    private final int direction;

    SwipeDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }
}
