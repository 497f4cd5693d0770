/*
 * Shows the logged-in user's success stories as a stack of swipeable cards with undo and manual
 * refresh, and switches among content, empty and add-story panels. onCreate configures the swipe
 * stack and then starts findUser, which loads the stored user by the saved id off the main thread
 * and calls fetchFromNetwork on the UI thread. fetchFromNetwork parses a JSON array into storyList
 * and rebuilds the cards through refreshViews, or shows the add panel when the list is empty. A
 * JSON object reply is treated as a server message and leads to clearDB, which wipes local data
 * and sends the user to StartActivity; the subscription field keeps one stories request live at a
 * time.
 */
package com.lorvalor.anerlisawlp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.lorvalor.anerlisawlp.model.Story;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;
import com.lorvalor.anerlisawlp.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements StoryCard.Callback so each card reports taps and upward swipes back here.
 */
public class SuccessStories extends AppCompatActivity implements StoryCard.Callback {

    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.swipeView)
    SwipeDirectionalView mSwipeView;
    @BindView(R.id.btn_add_story)
    TextView addBtn;
    /**
     * Set only by findUser; fetchFromNetwork and clearDB read it, so the empty-view click must not
     * run before the user has loaded.
     */
    User user;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.add_view)
    View addView;
    /**
     * Cards are built with the application context rather than with the activity.
     */
    private Context mContext;
    /**
     * Swipe animation time in milliseconds, passed to SwipeDecor.
     */
    private int mAnimationDuration = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_stories);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);

        mContext = getApplicationContext();
        // 160 dp is kept free below the cards: for example, a 1080x1920 px display with a 480 px
        // margin gives cards of 1080x1440 px.
        int bottomMargin = Utils.dpToPx(160);
        Point windowSize = Utils.getDisplaySize(getWindowManager());

        // Three cards are visible at once, undo is on, and a swipe counts after 50 dp in either
        // direction.
        mSwipeView.getBuilder()
                .setDisplayViewCount(3)
                .setIsUndoEnabled(true)
                .setSwipeVerticalThreshold(Utils.dpToPx(50))
                .setSwipeHorizontalThreshold(Utils.dpToPx(50))
                .setHeightSwipeDistFactor(10)
                .setWidthSwipeDistFactor(5)
                .setSwipeDecor(new SwipeDecor()
                        .setViewWidth(windowSize.x)
                        .setViewHeight(windowSize.y - bottomMargin)
                        .setViewGravity(Gravity.TOP)
                        .setPaddingTop(20)
                        .setSwipeAnimTime(mAnimationDuration)
                        .setRelativeScale(0.01f));


        // Brings back the most recently swiped card.
        findViewById(R.id.undoBtn).setOnClickListener((view) -> mSwipeView.undoLastSwipe());

        findViewById(R.id.refresh_btn).setOnClickListener((view) -> {
            // Rebuilds all cards from the current storyList without a network call, so swiped-away
            // cards return.
            refreshViews();
        });

        // The listener only logs the count of cards left after each removal.
        this.mSwipeView.addItemRemoveListener(cnt -> Log.i("Stories count", cnt + ""));

        // Called last, after binding and stack setup, because its success path touches views and
        // the swipe stack.
        findUser();

    }

    @OnClick(R.id.btn_add_story)
    public void addStory() {

        Intent intent = new Intent(this, AddStory.class);
        startActivity(intent);

    }

    @Override
    @OnClick(R.id.close_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void findUser() {


        // -1 means no saved session, so the screen closes without querying the database.
        long webId = ServiceUtils.getLoggedUserId(this);
        if (webId == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // The database query runs on io, and doOnSuccess runs on that thread too, so UI work is
        // posted.
        AppDatabase.getInstance(this).userDao().findByWebId(webId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess((userDb) -> {

                    if (userDb != null) {
                        user = userDb;
                        // Posted to the UI thread because fetchFromNetwork changes view
                        // visibility.
                        runOnUiThread(this::fetchFromNetwork);
                    } else {
                        // A missing user row and a query error both end in invalidState, which
                        // closes the screen.
                        invalidState();
                    }
                })
                .doOnError((error) -> {
                    invalidState();
                })
                .subscribe(u -> { }, Throwable::printStackTrace);
    }

    /**
     * Handle of the latest stories request, cancelled before a new one starts.
     */
    Subscription subscription;

    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            // Cancelling the earlier request means its late reply is not delivered over the new
            // one.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            subscription = NetworkUtils.getInstance().stories(user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        showDialog();
                        if (emptyView.getVisibility() != View.GONE) {
                            emptyView.setVisibility(View.GONE);
                        }
                        if (contentView.getVisibility() != View.VISIBLE) {
                            contentView.setVisibility(View.VISIBLE);
                        }

                        if (addView.getVisibility() != View.GONE) {
                            addView.setVisibility(View.GONE);
                        }
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {


                        @Override
                        public void onSuccess(ResponseBody t) {

                            // Hidden before parsing so a parse failure below still clears the
                            // dialog.
                            hideDialog();

                            try {

                                String resp = t.string();

                                Log.i("RSP", resp);

                                // The first character decides the path: "[]" parses to an empty
                                // list and shows the add panel, while an object such as
                                // {"message":"..."} shows that text and then clears local data.
                                if (resp.startsWith("[")) {

                                    JSONArray jsonArray = new JSONArray(resp);
                                    storyList = ServiceUtils.parseStories(jsonArray);

                                    if (storyList.isEmpty()) {
                                        showAddOption();
                                    } else {
                                        refreshViews();
                                    }

                                } else {

                                    JSONObject jsonObject = new JSONObject(resp);
                                    // If the object has no "message" key, getString throws, the
                                    // catch logs it and clearDB does not run.
                                    Toast.makeText(SuccessStories.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    clearDB();
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Throwable error) {
                            // On failure only the empty panel is shown; it is clickable and calls
                            // this method again to retry.
                            error.printStackTrace();

                            hideDialog();

                            if (emptyView.getVisibility() != View.VISIBLE) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            if (contentView.getVisibility() != View.GONE) {
                                contentView.setVisibility(View.GONE);
                            }

                            if (addView.getVisibility() != View.GONE) {
                                addView.setVisibility(View.GONE);
                            }
                        }
                    });

        } else {
            // Offline, the cards are redrawn from the cached storyList, which shows the empty
            // panel if nothing has loaded yet.
            showSnackBar("Can't connect to Internet");
            refreshViews();
        }
    }

    /**
     * Leaves only the add-story panel visible.
     */
    private void showAddOption() {
        if (emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
        if (contentView.getVisibility() != View.GONE) {
            contentView.setVisibility(View.GONE);
        }

        if (addView.getVisibility() != View.VISIBLE) {
            addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the user row and then every table on an io thread; on completion it clears the saved
     * login and restarts the app at StartActivity with the whole task cleared.
     */
    public void clearDB() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this).userDao().deleteUser(user);
            AppDatabase.getInstance(SuccessStories.this).clearAllTables();
        })
                .doOnComplete(() -> {
                    // This callback runs on the io thread, and hideDialog posts its work to the UI
                    // thread.
                    hideDialog();
                    ServiceUtils.clearLogin(SuccessStories.this);
                    Intent intent = new Intent(SuccessStories.this, StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }).doOnSubscribe((disposable) -> {
        }).doOnError(throwable -> {
            throwable.printStackTrace();
        })
                .subscribeOn(Schedulers.io()).subscribe();
    }

    private void showSnackBar(String message) {
        runOnUiThread(() -> {
            Snackbar.make(closeBtn, message, Snackbar.LENGTH_LONG).show();
        });
    }

    /**
     * Posted to the UI thread because findUser calls it from io callbacks.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    /**
     * Replaced as a whole by each successful fetch; refreshViews draws one card per entry.
     */
    List<Story> storyList = new ArrayList<>();

    /**
     * Upward swipes on a card trigger no action.
     */
    @Override
    public void onSwipeUp() {


    }

    @Override
    public void storyClicked(Story story) {
        Intent intent = new Intent(this, StoryDetails.class);
        intent.putExtra("story", story);
        startActivity(intent);

    }

    private boolean isToUndo = false;

    /**
     * Recomputes the card size the same way as onCreate, clears the stack, and adds one card per
     * story in list order. An empty list shows the empty panel and leaves the add panel as it was.
     */
    public void refreshViews() {

        int bottomMargin = Utils.dpToPx(160);
        Point windowSize = Utils.getDisplaySize(getWindowManager());
        Point cardSize = new Point(windowSize.x, windowSize.y - bottomMargin);

        mSwipeView.removeAllViews();

        if (storyList.isEmpty()) {
            if (emptyView.getVisibility() != View.VISIBLE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (contentView.getVisibility() != View.GONE) {
                contentView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }
            if (contentView.getVisibility() != View.VISIBLE) {
                contentView.setVisibility(View.VISIBLE);
            }
            if (addView.getVisibility() != View.GONE) {
                addView.setVisibility(View.GONE);
            }
        }

        for (Story story : storyList) {
            mSwipeView.addView(new StoryCard(story, mContext, cardSize, this));
        }

    }

    private ACProgressFlower dialog;

    /**
     * Builds one non-cancelable dialog on first use and reuses it; unlike the subscription screen,
     * it has no refresh spinner to drive.
     */
    private void showDialog() {

        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .bgAlpha(0)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            } else if (!dialog.isShowing()) {
                dialog.show();
            }

        });


    }

    /**
     * Dismisses the dialog only if it was built and is showing; posted so io callbacks can call
     * it.
     */
    private void hideDialog() {

        runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        });


    }
}
