// Stand-in for placeholderview's SwipeDirectionalView: a deck of cards, each bound by its card's generated
// "$DirectionalViewBinder". The top card follows a drag and is swiped out past the threshold; undo brings it back.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SwipeDirectionalView extends SwipePlaceHolderView {
    private static final SwipeDirection[] SECTORS = {SwipeDirection.RIGHT, SwipeDirection.RIGHT_TOP, SwipeDirection.TOP,
            SwipeDirection.LEFT_TOP, SwipeDirection.LEFT, SwipeDirection.LEFT_BOTTOM, SwipeDirection.BOTTOM, SwipeDirection.RIGHT_BOTTOM};
    private final SwipeDirectionalViewBuilder<SwipeDirectionalView> builder = new SwipeDirectionalViewBuilder<>();
    // The deck, top card first; the first displayViewCount of them are shown, the top one as the last child.
    private final List<SwipeDirectionalViewBinder> cards = new ArrayList<>();
    private final Deque<SwipeDirectionalViewBinder> swiped = new ArrayDeque<>();
    private final List<ItemRemovedListener> removedListeners = new ArrayList<>();
    private final int touchSlop;
    private float xStart, yStart;

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeDirectionalViewBuilder<SwipeDirectionalView> getBuilder() {
        return builder;
    }

    public <T> SwipeDirectionalView addView(T resolver) {
        Class<?> type = resolver.getClass();
        try {
            cards.add((SwipeDirectionalViewBinder) Class.forName(type.getName() + "$DirectionalViewBinder", true, type.getClassLoader())
                    .getConstructor(type).newInstance(resolver));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No directional binder for " + type.getName(), e);
        }
        if (getChildCount() < builder.displayViewCount) show(cards.get(cards.size() - 1), false);
        return this;
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        removedListeners.add(listener);
    }

    public void undoLastSwipe() {
        if (swiped.isEmpty()) return;
        SwipeDirectionalViewBinder card = swiped.pop();
        cards.add(0, card);
        if (getChildCount() >= builder.displayViewCount) removeViewAt(0);
        show(card, true);
    }

    @Override
    public void removeAllViews() {
        for (SwipeDirectionalViewBinder card : cards) card.unbind();
        for (SwipeDirectionalViewBinder card : swiped) card.unbind();
        cards.clear();
        swiped.clear();
        super.removeAllViews();
    }

    private void show(SwipeDirectionalViewBinder card, boolean onTop) {
        FrameView frame = new FrameView(getContext());
        LayoutInflater.from(getContext()).inflate(card.getLayoutId(), frame, true);
        SwipeDecor decor = builder.decor;
        LayoutParams params = new LayoutParams(decor.width, decor.height, decor.gravity);
        params.topMargin = decor.paddingTop;
        super.addView(frame, onTop ? getChildCount() : 0, params);
        card.bindSwipeView(frame);
        card.bindView(frame, cards.indexOf(card));
        restack();
    }

    // Each card lower in the stack is drawn smaller by the decor's relative scale.
    private void restack() {
        for (int i = 0; i < getChildCount(); i++) {
            float scale = 1 - (getChildCount() - 1 - i) * builder.decor.relativeScale;
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
    }

    // A drag that starts on a clickable child (the card's image) is taken over once it passes the touch slop.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            xStart = e.getX();
            yStart = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.hypot(e.getX() - xStart, e.getY() - yStart) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (cards.isEmpty()) return false;
        View top = getChildAt(getChildCount() - 1);
        SwipeDirectionalViewBinder card = cards.get(0);
        float dx = e.getX() - xStart, dy = e.getY() - yStart;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                card.bindSwipeTouch(xStart, yStart, e.getX(), e.getY());
                card.bindSwipingDirection(direction(dx, dy));
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > builder.horizontalThreshold || Math.abs(dy) > builder.verticalThreshold) {
                    swipeOut(direction(dx, dy));
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
                // The card snaps straight back here, without the library's return animation.
                top.setTranslationX(0);
                top.setTranslationY(0);
                card.bindSwipeCancelState();
                break;
        }
        return true;
    }

    private void swipeOut(SwipeDirection direction) {
        SwipeDirectionalViewBinder card = cards.remove(0);
        card.bindSwipeOutDirectional(direction);
        // The swiped card leaves at once here; the library animates it off screen first.
        removeViewAt(getChildCount() - 1);
        if (builder.undoEnabled) swiped.push(card);
        if (cards.size() >= builder.displayViewCount) show(cards.get(builder.displayViewCount - 1), false);
        else restack();
        for (ItemRemovedListener listener : removedListeners) listener.onItemRemoved(cards.size());
    }

    public static class SwipeDirectionalOption extends SwipeOption {
    }

    private static SwipeDirection direction(float dx, float dy) {
        int sector = Math.round((float) Math.toDegrees(Math.atan2(-dy, dx)) / 45);
        return SECTORS[(sector + 8) % 8];
    }
}
