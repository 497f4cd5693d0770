/*
 * Reuses StoryCard$ViewBinder's binding unchanged and adds the load-more callback, which here does
 * nothing when more items are requested.
 */
package com.lorvalor.anerlisawlp;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StoryCard$LoadMoreViewBinder extends StoryCard$ViewBinder implements LoadMoreCallbackBinder<StoryCard> {
    public StoryCard$LoadMoreViewBinder(StoryCard card) {
        super(card);
    }

    public void bindLoadMore(StoryCard card) {
    }
}
