/*
 * Drives the success stories screen reached from home: the deck of story cards, opening a story,
 * swiping with undo and refresh, and publishing a new story with a picture. Each test first logs a
 * user in against the shared backend, then opens the deck and waits until three cards are laid
 * out. Swipes are simulated by sending touch events to the deck, and expected names are read from
 * the backend's own story list.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.utils.ServiceUtils;
import com.mindorks.placeholderview.SwipeDirectionalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendServer;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Success stories from the home screen: the card deck, a story's details, adding a story. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    /**
     * The backend of the run, read to learn which story names to expect.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
    }

    private String storyName(int index) {
        // Reads the backend's story list while holding its monitor, the same lock the checks below
        // take on it.
        synchronized (backend) {
            return backend.stories.get(index).get("name").getAsString();
        }
    }

    private static SuccessStories openDeck() throws Exception {
        SuccessStories stories = TestSupport.openFromHome("Success stories");
        // The height check matters because drag() aims at a point a quarter down the top card; at
        // height 0 that point would be its top edge.
        await(() -> stories.mSwipeView.getChildCount() == 3 && top(stories.mSwipeView).getHeight() > 0);
        return stories;
    }

    private static View top(SwipeDirectionalView deck) {
        // The deck draws the top card last, so it is the last child.
        return deck.getChildAt(deck.getChildCount() - 1);
    }

    private static String topName(SwipeDirectionalView deck) {
        return ((TextView) top(deck).findViewById(R.id.name)).getText().toString();
    }

    /** Drags from inside the top card (on its image) by dx to the right and lets go. */
    private static void drag(SwipeDirectionalView deck, float dx) {
        // All four events share one down time, as a single gesture must.
        long t = SystemClock.uptimeMillis();
        // Starts at the deck's horizontal middle and a quarter of the card's height, so the touch
        // lands on the image.
        float x = deck.getWidth() / 2f, y = top(deck).getHeight() / 4f;
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves in two steps, halfway then fully: with dx 200 the finger goes to x + 100, then x +
        // 200, where it is lifted.
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
        // A condition that holds at once idles the main looper once, so the release and its
        // animation settle.
        await(() -> true);
    }

    @Test
    public void tappingTheTopCardOpensItsStory() throws Exception {
        SuccessStories stories = openDeck();
        // The backend's first story is the card on top.
        String name = storyName(0);
        assertEquals(name, topName(stories.mSwipeView));
        top(stories.mSwipeView).findViewById(R.id.image).performClick();
        StoryDetails details = started(stories);
        assertEquals(name + "'s Story", details.title.getText().toString());
        assertTrue(details.storyTV.getText().length() > 0);
    }

    @Test
    public void aDragShortOfTheThresholdCancelsOnePastItSwipesOutUndoAndRefreshBringItBack() throws Exception {
        SuccessStories stories = openDeck();
        SwipeDirectionalView deck = stories.mSwipeView;
        String first = storyName(0), second = storyName(1);

        // A 30 px drag falls short of the swipe threshold, so the card springs back in place,
        // fully opaque.
        drag(deck, 30);
        assertEquals(first, topName(deck));
        assertEquals(0f, top(deck).getTranslationX(), 0);
        assertEquals(1f, top(deck).getAlpha(), 0);

        // A 200 px drag swipes the top card out and the next story comes to the top.
        drag(deck, 200);
        assertEquals(second, topName(deck));
        assertEquals("the next card fills the stack of three", 3, deck.getChildCount());

        // Undo brings the swiped card back on top, opaque, still with three cards.
        stories.findViewById(R.id.undoBtn).performClick();
        assertEquals(first, topName(deck));
        assertEquals(3, deck.getChildCount());
        assertEquals(1f, top(deck).getAlpha(), 0);

        drag(deck, 200);
        // Refresh reloads the deck from its start, so the first story is on top again.
        stories.findViewById(R.id.refresh_btn).performClick();
        assertEquals(first, topName(deck));
        assertEquals(3, deck.getChildCount());
    }

    @Test
    public void storiesWithoutTheUserRowCloseWithoutACrash() {
        // Stores an id that has no user row in this test's fresh database; the screen must close
        // itself and leave no error at RxJava's global handler.
        ServiceUtils.saveLoggedUser(424242L, RuntimeEnvironment.getApplication());
        SuccessStories stories = Robolectric.buildActivity(SuccessStories.class).setup().get();
        await(stories::isFinishing);
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());
    }

    @Test
    public void anAddedStoryComesBackOnTopOfTheDeck() throws Exception {
        SuccessStories stories = openDeck();
        stories.addBtn.performClick();
        AddStory add = started(stories);
        add.name.setText("Amina");
        add.city.setText("Eldoret");
        add.story.setText("Ten thousand steps a day.");
        // Tapping the image asks the system for content to pick.
        add.image.performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Copies a picture into a temp file and returns it as a file URI, as a picker would.
        File picture = File.createTempFile("story", ".png");
        Files.copy(Paths.get("stubs/backend/media/green.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        add.findViewById(R.id.publish_btn).performClick();
        await(add::isFinishing);

        synchronized (backend) {
            // The new story is first in the backend's list, with its picture uploaded under an
            // upload- name.
            assertTrue(backend.stories.get(0).get("imageUrl").getAsString().startsWith("media/upload-"));
        }
        SuccessStories again = openDeck();
        // A freshly opened deck shows the new story on top.
        assertEquals("Amina", topName(again.mSwipeView));
        assertTrue(text(top(again.mSwipeView)).contains("Eldoret"));
    }
}
