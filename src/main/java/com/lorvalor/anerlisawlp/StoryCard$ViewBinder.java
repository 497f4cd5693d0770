/*
 * Attaches a StoryCard to a plain list item from story_card. bindViews fills the card's image,
 * name and city fields, resolveView then lets the card load its content, and bindClick sends image
 * taps to imageClick. StoryCard$LoadMoreViewBinder extends this class and inherits all of it.
 * unbind clears the card's view references and the resolvers when the binder is nullable.
 */
package com.lorvalor.anerlisawlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StoryCard$ViewBinder extends ViewBinder<StoryCard, View> {
    public StoryCard$ViewBinder(StoryCard card) {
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
        // Nothing is cleared unless a resolver is still held and isNullable is true; swipeView is
        // nulled here as well, even though this binder never assigns it.
        if(resolver != null && nullable) {
            resolver.image = null;
            resolver.name = null;
            resolver.city = null;
            resolver.swipeView = null;
            this.setResolver(null);
            this.setAnimationResolver(null);
        }

    }

    protected void bindViews(StoryCard card, View view) {
        card.image = (ImageView)view.findViewById(R.id.image);
        card.name = (TextView)view.findViewById(R.id.name);
        card.city = (TextView)view.findViewById(R.id.city);
    }

    protected void bindViewPosition(StoryCard card, int position) {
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
}
