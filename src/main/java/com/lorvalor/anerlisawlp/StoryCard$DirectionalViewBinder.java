/*
 * Attaches a StoryCard to a directional swipe card built from the story_card layout. bindViews
 * looks up the image, name and city views and stores them in the card's package-private fields,
 * bindClick sends image taps to imageClick, and bindSwipeView hands the card its swipe frame.
 * Touch movement, swiping direction, swipe-in and swipe-out direction and cancel events are passed
 * on to the matching StoryCard methods. onResolved dereferences all four view fields, so they need
 * to be set before resolveView is called. unbind clears those references when the binder reports
 * itself nullable.
 */
package com.lorvalor.anerlisawlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StoryCard$DirectionalViewBinder extends SwipeDirectionalViewBinder<StoryCard, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
    public StoryCard$DirectionalViewBinder(StoryCard card) {
        super(card, R.layout.story_card, false);
    }

    protected void resolveView(StoryCard card) {
        card.onResolved();
    }

    protected void recycleView() {
        StoryCard resolver = this.getResolver();
    }

    protected void unbind() {
        StoryCard resolver = this.getResolver();
        boolean nullable = this.isNullable();
        // The cleanup runs only when a resolver is still held and isNullable is true; otherwise
        // the card keeps its view references and the binder keeps its resolvers.
        if(resolver != null && nullable) {
            resolver.image = null;
            resolver.name = null;
            resolver.city = null;
            resolver.swipeView = null;
            this.setResolver(null);
            this.setAnimationResolver(null);
        }

    }

    protected void bindViews(StoryCard card, SwipePlaceHolderView.FrameView view) {
        card.image = (ImageView)view.findViewById(R.id.image);
        card.name = (TextView)view.findViewById(R.id.name);
        card.city = (TextView)view.findViewById(R.id.city);
    }

    protected void bindViewPosition(StoryCard card, int position) {
    }

    protected void bindClick(final StoryCard resolver, SwipePlaceHolderView.FrameView view) {
        // The listener captures the resolver argument, so a click still reaches that card's
        // imageClick even after unbind has called setResolver(null).
        view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                resolver.imageClick();
            }
        });
    }

    protected void bindLongClick(StoryCard card, SwipePlaceHolderView.FrameView view) {
    }

    protected void bindSwipeOutState() {
    }

    protected void bindSwipeInState() {
    }

    protected void bindSwipeHead(StoryCard card) {
    }

    /**
     * Stores the frame that StoryCard fades in onSwipeTouch and restores in onSwipeCancelState; if
     * those ran before this assignment, swipeView would still be null and setAlpha would throw a
     * NullPointerException.
     */
    protected void bindSwipeView(SwipePlaceHolderView.FrameView swipeView) {
        ((StoryCard)this.getResolver()).swipeView = swipeView;
    }

    protected void bindSwipeCancelState() {
        this.getResolver().onSwipeCancelState();
    }

    protected void bindSwipeIn(StoryCard card) {
    }

    protected void bindSwipeOut(StoryCard card) {
    }

    protected void bindSwipingDirection(SwipeDirection direction) {
        this.getResolver().onSwipingDirection(direction);
    }

    /**
     * Passes raw start and current coordinates through, and StoryCard turns the drag distance into
     * the card's alpha.
     */
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        this.getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }

    protected void bindSwipeInDirectional(SwipeDirection direction) {
        this.getResolver().onSwipeInDirectional(direction);
    }

    /**
     * StoryCard reacts only when the direction is TOP, calling its callback's onSwipeUp.
     */
    protected void bindSwipeOutDirectional(SwipeDirection direction) {
        this.getResolver().onSwipeOutDirectional(direction);
    }
}
