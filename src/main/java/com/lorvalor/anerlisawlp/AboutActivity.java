/*
 * Shows an about screen with a video and an HTML description for the user passed in the launching
 * intent. onCreate builds an ExoPlayer bound to the PlayerView, then findAbout loads any cached
 * About from the local database; once that lookup ends, fetchAbout asks the server for a fresh
 * copy. An About from either source is stored in the about field and rendered by updateUI, and a
 * fetched one is also written back to the database. Lifecycle callbacks pause, reset and release
 * the shared player. A first-run mode swaps the back button for a next button that leads to
 * HomeActivity.
 */
package com.lorvalor.anerlisawlp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.lorvalor.anerlisawlp.model.About;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends AppCompatActivity implements YouTubePlayer
        .OnInitializedListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.empty_view)
    View emptyView;
    YouTubePlayer mYouTubePlayer;
    @BindView(R.id.next_btn)
    View nextBtn;
    /**
     * The latest About on screen. It stays null until the cache or the server supplies one, and
     * while it is null a failed fetch shows the empty view as a tap-to-retry target.
     */
    About about = null;
    @BindView(R.id.back_btn)
    ImageButton back;
    @BindView(R.id.playerView)
    PlayerView playerView;

    /**
     * Created once in onCreate and shared by every updateUI call, each of which prepares it again
     * with the new video source.
     */
    SimpleExoPlayer player;
    YouTubePlayerFragment youTubePlayerFragment;
    /**
     * Taken from the "user" extra of the launching intent; its device and access tokens authorize
     * the about request.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        player = ExoPlayerFactory.newSimpleInstance(this);
        playerView.setPlayer(player);

        // The activity expects a User under the "user" extra; an intent without extras makes this
        // line throw.
        user = (User) getIntent().getExtras().get("user");
        // Starts the cache lookup; the network fetch is chained after it through doFinally, so
        // this one call drives both.
        findAbout();
        // When ServiceUtils.videoNotShown is true, the screen switches to the next-button flow: next
        // is shown, back is hidden and the title is fixed.
        if (ServiceUtils.videoNotShown(this)) {
            if (nextBtn.getVisibility() != View.VISIBLE)
                nextBtn.setVisibility(View.VISIBLE);
            if (back.getVisibility() != View.GONE)
                back.setVisibility(View.GONE);
            title.setText("About Anerlisa WLP");
        }
    }

    @OnClick(R.id.next_btn)
    public void onNext() {
        // ServiceUtils.markVideoShown is called before leaving, so the next launch skips the
        // videoNotShown branch.
        ServiceUtils.markVideoShown(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @OnClick(R.id.empty_view)
    public void fetchAbout() {
        // Requests the about data with the user's tokens. Progress is shown on subscribe, the body
        // is parsed in map, and the Observer below renders or reports the result.
        if (NetworkUtils.isNetworkAvailable(this))
            NetworkUtils.getInstance()
                    .about(user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> runOnUiThread(() -> {
                        // Posted with runOnUiThread so the progress bar and empty view change on
                        // the main thread whichever thread starts the subscription; the empty view
                        // stays hidden while a request is in flight.
                        if (progressBar.getVisibility() != View.VISIBLE)
                            progressBar.setVisibility(View.VISIBLE);
                        if (emptyView.getVisibility() != View.GONE)
                            emptyView.setVisibility(View.GONE);
                    }))
                    .map(responseBody -> {
                        // Stays null when "status" is false or the body cannot be read or parsed;
                        // that is then passed on as an error, so onError runs.
                        About about = null;
                        try {
                            String responseStr = responseBody.string();

                            JSONObject jsonObject = new JSONObject(responseStr);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject aboutJSON =
                                        jsonObject.getJSONObject("about_data");
                                // The payload sits under "about_data" and is turned into an About
                                // by ServiceUtils.parseAbout.
                                about = ServiceUtils.parseAbout(aboutJSON);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (about == null) throw new IllegalStateException("Could not fetch content.");
                        return about;
                    })
                    .subscribe(new Observer<About>() {
                        @Override
                        public void onCompleted() {
                            // Runs only after a successful emission; failures hide the progress
                            // bar in onError instead.
                            if (progressBar.getVisibility() != View.GONE)
                                progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (progressBar.getVisibility() != View.GONE)
                                progressBar.setVisibility(View.GONE);
                            // Checks the activity's field, not this response, so when cached
                            // content is already shown the empty view stays hidden and only the
                            // toast reports the failure.
                            if (about == null) {
                                showEmptyView();
                            }
                            Toast.makeText(AboutActivity.this, "Could not fetch " +
                                            "content.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(About about) {
                            // Stores the fresh content, saves it for the next cache lookup, then
                            // prepares the player and description again.
                            if (about != null) {
                                AboutActivity.this.about = about;
                                saveAbout();
                                updateUI();
                            }
                        }
                    });
        else {
            // Offline, the same rule applies: a toast every time, and the empty view only when
            // nothing has been loaded yet.
            runOnUiThread(() -> {
                Toast.makeText(AboutActivity.this, "Can't connect to " +
                        "Internet", Toast.LENGTH_SHORT).show();
                if (about == null) {
                    showEmptyView();
                }
            });
        }
    }

    private void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE)
            emptyView.setVisibility(View.VISIBLE);
    }

    private void saveAbout() {
        // Runs the insert of the current about on an IO thread; subscribe takes no callbacks, so
        // nothing on screen changes when it finishes.
        Completable.fromAction(() -> AppDatabase.getInstance(AboutActivity.this).aboutDao().insert(about))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    private void findAbout() {
        // findDistinct yields a Single. A found row is shown at once, and doFinally then calls
        // fetchAbout after success or error, so a network refresh follows whether or not a cached
        // row exists.
        AppDatabase.getInstance(this).aboutDao().findDistinct()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(this::fetchAbout)
                .subscribe(new SingleObserver<About>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(About feed) {
                        if (feed != null) {
                            about = feed;
                            updateUI();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged; the refresh chained through doFinally
                        // still runs.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Requires about to be non-null; both callers set it just before. The video URL becomes an
     * ExtractorMediaSource read through a DefaultDataSourceFactory that carries an app user agent.
     */
    private void updateUI() {
        if (emptyView.getVisibility() != View.GONE)
            emptyView.setVisibility(View.GONE);
        String url = about.getVideoUrl();
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this,
                        "Anerlisa WLP"));

        MediaSource mediaSource = new ExtractorMediaSource.Factory
                (dataSourceFactory).
                createMediaSource(Uri.parse(url));

        playerView.setControllerAutoShow(true);
        player.prepare(mediaSource);
        player.seekTo(2L);
        // The description arrives as HTML, so Html.fromHtml renders its markup rather than showing
        // raw tags.
        description.setText(Html.fromHtml(about.getDescription()));
    }


    /**
     * Keeps the player the YouTube API hands back; the failure callback below only logs the
     * result's name.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean b) {
        mYouTubePlayer = youTubePlayer;
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult
                                                youTubeInitializationResult) {
        Log.e("YOUTUBEr", youTubeInitializationResult.name());
    }

    /**
     * Also bound to the on-screen back button, so tapping it acts like the system back key.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; it cannot be used afterwards.
        player.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop(true) also resets the player, clearing the prepared media source and the playback
        // position.
        player.stop(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // On the back key the player is stopped and released before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            player.stop();
            player.release();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void pausePlayer() {
        // Clearing playWhenReady pauses playback and keeps the loaded media and position.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.getPlaybackState();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        startPlayer();
    }
}
