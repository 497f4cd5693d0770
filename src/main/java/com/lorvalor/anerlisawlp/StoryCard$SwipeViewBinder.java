/*
 * Attaches a StoryCard to a non-directional swipe card from the story_card layout. Views are
 * looked up into the card's fields, image taps call imageClick, and the swipe frame is handed to
 * the card. Of the swipe events, only the cancel state reaches StoryCard, which restores full
 * opacity. No touch or direction events are passed on here, so StoryCard's drag fade and swipe-up
 * callback are not triggered through this binder. unbind nulls the card's views and drops the
 * resolvers when the binder is nullable.
 */
package com.lorvalor.anerlisawlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StoryCard$SwipeViewBinder extends SwipeViewBinder<StoryCard, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {
    public StoryCard$SwipeViewBinder(StoryCard card) {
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
        // Both conditions must hold: with no resolver there is nothing to clear, and when
        // isNullable is false the card keeps its views.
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

    /**
     * The listener captures this resolver, so the click keeps working for that card independently
     * of later setResolver calls.
     */
    protected void bindClick(final StoryCard resolver, SwipePlaceHolderView.FrameView view) {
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
     * onSwipeCancelState and onResolved both call setAlpha on this frame, so it must be assigned
     * before either runs.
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
}
