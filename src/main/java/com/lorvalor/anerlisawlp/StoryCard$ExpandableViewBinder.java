/*
 * Attaches a StoryCard to an expandable list item from the story_card layout. The same three views
 * are looked up into the card, an image tap goes to imageClick, and a tap on the item view toggles
 * between expanded and collapsed. Here unbind does nothing, so the card keeps its view references,
 * and no swipe events or swipe frame are passed to the card.
 */
package com.lorvalor.anerlisawlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StoryCard$ExpandableViewBinder extends ExpandableViewBinder<StoryCard, View> {
    public StoryCard$ExpandableViewBinder(StoryCard card) {
        super(card, R.layout.story_card, false, false, false);
    }

    protected void resolveView(StoryCard card) {
        card.onResolved();
    }

    protected void recycleView() {
        StoryCard resolver = this.getResolver();
    }

    @Deprecated
    protected void unbind() {
    }

    protected void bindViews(StoryCard card, View view) {
        card.image = (ImageView)view.findViewById(R.id.image);
        card.name = (TextView)view.findViewById(R.id.name);
        card.city = (TextView)view.findViewById(R.id.city);
    }

    protected void bindViewPosition(StoryCard card, int position) {
    }

    protected void bindChildPosition(int position) {
    }

    protected void bindParentPosition(int position) {
    }

    protected void bindClick(final StoryCard resolver, View view) {
        view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                resolver.imageClick();
            }
        });
    }

    protected void bindLongClick(StoryCard card, View view) {
    }

    protected void bindToggle(StoryCard card, View view) {
        // The listener is on the item's root view, so taps on the image are consumed by the
        // image's own listener from bindClick and do not toggle.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                // The state is read on every click, so repeated taps alternate between expand and
                // collapse.
                if(StoryCard$ExpandableViewBinder.this.isExpanded()) {
                    StoryCard$ExpandableViewBinder.this.collapse();
                } else {
                    StoryCard$ExpandableViewBinder.this.expand();
                }

            }
        });
    }

    protected void bindExpand(StoryCard card) {
    }

    protected void bindCollapse(StoryCard card) {
    }

    @Deprecated
    protected void bindAnimation(int newState, int oldState, View view) {
    }
}
