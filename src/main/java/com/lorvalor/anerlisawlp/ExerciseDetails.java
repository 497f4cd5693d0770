/*
 * Shows one exercise passed in the launching intent: its name, optional video, photo, description,
 * breathing, benefits, numbered steps and HTML directions. Each section whose data is absent is
 * hidden. onCreate marks the window secure, binds the views and creates an ExoPlayer attached to
 * the player view before calling setContent, which uses that player to prepare the video. The
 * player is paused in onPause and released in onDestroy. The YouTube initialization callback cues
 * a video id taken from the exercise's video URL.
 */
package com.lorvalor.anerlisawlp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.Exercise;

import io.fabric.sdk.android.Fabric;

public class ExerciseDetails extends AppCompatActivity implements YouTubePlayer.OnInitializedListener,  Player.EventListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.directions_tt)
    TextView directionsTT;
    @BindView(R.id.breathing)
    TextView breathing;
    @BindView(R.id.benefits)
    TextView benefits;
    @BindView(R.id.steps)
    TextView steps;
    @BindView(R.id.image_c)
    View imageC;
    @BindView(R.id.video_c)
    View videoC;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.desc_tt)
    TextView desc_tt;
    @BindView(R.id.steps_tt)
    TextView steps_tt;
    @BindView(R.id.benefits_tt)
    TextView benefits_tt;
    @BindView(R.id.breathing_tt)
    TextView breathing_tt;
    @BindView(R.id.directions)
    TextView directions;
    @BindView(R.id.playerView)
            PlayerView playerView;

    /**
     * Read from the "exercise" serializable extra. setContent dereferences it, so the launching
     * intent must supply it.
     */
    Exercise exercise;

    YouTubePlayer mYouTubePlayer;
    YouTubePlayerFragment youTubePlayerFragment;

    Context mContext;
    /**
     * Created in onCreate before setContent prepares it. It belongs to this activity and is
     * released in onDestroy.
     */
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_details);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Fabric.with(this, new Crashlytics());
        ButterKnife.bind(this);

        exercise = (Exercise) getIntent().getSerializableExtra("exercise");

        mContext = this;

        player = ExoPlayerFactory.newSimpleInstance(this);
        // The activity receives player events, but its onLoadingChanged and onPlayerError bodies
        // do nothing.
        player.addListener(this);
        playerView.setPlayer(player);

        setContent();
    }


    private void setContent() {

        // The text "null", in any letter case, counts as no video, just like an empty string.
        if (exercise.getVideo().isEmpty() || exercise.getVideo().equalsIgnoreCase("null")) {
            //hide video
            if (videoC.getVisibility() != View.GONE) {
                videoC.setVisibility(View.GONE);
            }
        } else {
            //show stream controls
            String urlLink = exercise.getVideo();

            // The URL is streamed through an extractor-based media source. The user agent is built
            // from the label given here.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                                Util.getUserAgent(this, "Anerlisa WLP"));

            ExtractorMediaSource.Factory extraFactory = new ExtractorMediaSource.Factory(dataSourceFactory);

            MediaSource mediaSource = extraFactory.createMediaSource(Uri.parse(urlLink));


            playerView.setControllerAutoShow(true);
            player.prepare(mediaSource);

            player.seekTo(2);

            if (videoC.getVisibility() != View.VISIBLE) {
                videoC.setVisibility(View.VISIBLE);
            }

        }

        // Only an empty photo string hides the frame. Any other value goes to Picasso, which shows
        // the grey placeholder while the image loads.
        if (exercise.getPhoto().isEmpty()) {
           //hide image frame
            if (imageC.getVisibility()!=View.GONE){
                imageC.setVisibility(View.GONE);
            }
        } else {
            //load image
            Picasso.with(this).load(exercise.getPhoto()).placeholder(R.drawable.grey_placeholder).into(image);
        }

        // The description is hidden when it is null or empty, or when it reads "null" or "N/A" in
        // any letter case. Both the heading and the body are hidden.
        if (exercise.getDescription() == null || exercise.getDescription().equalsIgnoreCase("null") || exercise.getDescription().isEmpty() || exercise.getDescription().equalsIgnoreCase("N/A")) {
            desc_tt.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        } else {
            description.setText(exercise.getDescription());
        }

        title.setText(exercise.getName());

        // Same check as for the description, without the "N/A" case.
        if (exercise.getBreathing() == null || exercise.getBreathing().equalsIgnoreCase("null") || exercise.getBreathing().isEmpty()){
            breathing.setVisibility(View.GONE);
            breathing_tt.setVisibility(View.GONE);
        }else {
            breathing.setText(exercise.getBreathing());
        }

        String[] benefitsArray = exercise.getBenefits();
        // An empty array hides the section. Otherwise each benefit gets its own dash line, e.g.
        // {"Strength","Balance"} gives "- Strength\n- Balance\n".
        if (benefitsArray.length<1){
            benefits.setVisibility(View.GONE);
            benefits_tt.setVisibility(View.GONE);
        }else {
            StringBuilder features = new StringBuilder();
            for (int i = 0; i < benefitsArray.length; i++) {
                features.append("- ");
                features.append(benefitsArray[i]);
                features.append("\n");
            }
            this.benefits.setText(features.toString());
        }

        String[] stepsArray = exercise.getSteps();
        if (stepsArray.length < 1){
            this.steps.setVisibility(View.GONE);
            steps_tt.setVisibility(View.GONE);
        }else{
            StringBuilder featuresM = new StringBuilder();
            // Steps are numbered from 1, e.g. {"Stand","Lift"} gives "1. Stand\n2. Lift\n".
            for (int i = 0; i < stepsArray.length; i++) {
                featuresM.append(i + 1)
                        .append(". ")
                        .append(stepsArray[i])
                        .append("\n");
            }

            this.steps.setText(featuresM.toString());
        }

        // Directions, when there are any, are rendered as HTML. Otherwise only the heading is
        // hidden, and the directions view keeps whatever the layout gives it.
        if (exercise.getDirections()!=null && !exercise.getDirections().isEmpty()){
            directions.setText(Html.fromHtml(exercise.getDirections()));
        }else {
            directionsTT.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

        mYouTubePlayer = youTubePlayer;

        //extract the video id from the url

        String urlLink = exercise.getVideo();

        try {
            // The video id is the text after the last "v=" in the URL, e.g. "...watch?v=abc123"
            // gives "abc123". Any exception here is swallowed and nothing is cued.
            String videIdTag= "v=";
            int index = urlLink.lastIndexOf(videIdTag);

            String videoId = urlLink.substring(index+ videIdTag.length());
            youTubePlayer.cueVideo(videoId);

        }catch (Exception e){

        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A failed initialization is only logged, using the result's text.
        Log.e("youtube error", youTubeInitializationResult.toString());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing play-when-ready pauses playback. The prepared media and the position are kept.
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created in onCreate. It must not be used after this.
        player.release();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key stops and releases the player before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            player.stop();
            player.release();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.getPlaybackState();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();

        startPlayer();
    }

    private void showOverLay() {

    }
}
