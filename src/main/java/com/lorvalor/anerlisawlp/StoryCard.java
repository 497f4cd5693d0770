/*
 * Holds one story shown as a card and reacts to the events that the StoryCard binders pass to it.
 * The binders fill the image, name, city and swipeView fields, and onResolved then loads the
 * story's image with Picasso and sets the name and city text. During a drag, onSwipeTouch fades
 * the card by distance, and a cancelled swipe restores full opacity. A swipe out to the top, or a
 * tap on the image, is reported through Callback.
 */
package com.lorvalor.anerlisawlp;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.Story;

@Layout(R.layout.story_card)
public class StoryCard {

    ImageView image;

    TextView name;

    TextView city;


    View swipeView;

    private Story story;

    private Context mContext;
    /**
     * The size of the card holder, whose diagonal is the drag length at which onSwipeTouch brings
     * alpha down to zero.
     */
    private Point mCardViewHolderSize;
    private Callback mCallback;

    public StoryCard(Story story, Context context, Point cardPoint, Callback callback) {
        this.story = story;
        mContext = context;
        mCardViewHolderSize = cardPoint;
        mCallback = callback;
    }

    public void onResolved(){
        // A grey placeholder shows until Picasso delivers the story's image into the bound
        // ImageView.
        Picasso.with(mContext).load(story.getImageUrl()).placeholder(R.drawable.grey_placeholder).into(image);
        name.setText(story.getName());
        city.setText(story.getCity());
        // Resets opacity in case a view reused for this card was left faded by an earlier drag.
        swipeView.setAlpha(1);

    }

    public void imageClick ()
    {
        Log.i("story", "storie clicked");
        mCallback.storyClicked(story);
    }



    public void onSwipeOutDirectional(SwipeDirection direction) {
        Log.d("DEBUG", "SwipeOutDirectional " + direction.name());
        // Compares direction codes, so only an exit to the top calls onSwipeUp; exits in other
        // directions are only logged.
        if(direction.getDirection() == SwipeDirection.TOP.getDirection()){
            mCallback.onSwipeUp();
        }
    }


    public void onSwipeCancelState() {
        Log.d("DEBUG", "onSwipeCancelState");
        swipeView.setAlpha(1);
    }

    public void onSwipeInDirectional(SwipeDirection direction) {
        Log.d("DEBUG", "SwipeInDirectional " + direction.name());
    }

    public void onSwipingDirection(SwipeDirection direction) {
        Log.d("DEBUG", "SwipingDirection " + direction.name());
    }

    // Fades the card out as it is dragged further from where the touch started
    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent){

        float TotalLength = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x,2) + Math.pow(mCardViewHolderSize.y,2));
        float distance = (float)Math.sqrt(Math.pow(xCurrent - xStart,2) + Math.pow(yCurrent - yStart,2));

        // For example, a 300x400 holder has a diagonal of 500, and a drag from (0,0) to (150,200)
        // is 250 long, so alpha is 1 - 250/500 = 0.5; a drag longer than the diagonal makes alpha
        // negative.
        float alpha = (1 - distance/TotalLength);

        Log.d("DEBUG", "onSwipeTouch " +
                " xStart : " + xStart +
                " yStart : " + yStart +
                " xCurrent : " + xCurrent +
                " yCurrent : " + yCurrent +
                " distance : " + distance +
                " TotalLength : " + TotalLength +
                " alpha : " + alpha
        );
        swipeView.setAlpha(alpha);
    }

    /**
     * Supplied through the constructor: onSwipeUp fires when the card leaves upward, and
     * storyClicked receives this card's story on an image tap.
     */
    interface Callback{
        void onSwipeUp();
        void storyClicked(Story story);
    }
}
