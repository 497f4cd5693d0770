/*
 * Shows a recipe's directions with an optional video and photos, and opens a note screen for the
 * recipe. The recipe arrives as a JSON string argument, which onCreate turns into a FoodRecipe
 * with Gson. onCreateView binds the views, creates an ExoPlayer and calls setUpContent, which
 * fills the directions list, the video area and the image area from that recipe. onPause pauses
 * the player and onDestroy releases it. onButtonClicked builds a Note from the recipe and starts
 * TakeNotesActivity with it.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.TakeNotesActivity;
import com.lorvalor.anerlisawlp.adapters.DayPlanAdapter;
import com.lorvalor.anerlisawlp.callback.ButtonListener;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Note;

public class Directions extends Fragment implements YouTubePlayer.OnInitializedListener, ButtonListener {


    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.indicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.playerView)
    PlayerView playerView;

    FoodRecipe foodRecipe;

    @BindView(R.id.image_c)
    View imageC;

    @BindView(R.id.video_c)
    View videoC;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Context mContext;


    DayPlanAdapter adapter;

    SimpleExoPlayer player;

    public Directions() {
        // Required empty public constructor
    }

    /**
     * The recipe is passed as JSON text under "recipe", so callers serialise it themselves and
     * onCreate parses it back into a FoodRecipe.
     */
    public static Directions newInstance(String foodRecipe) {
        Directions fragment = new Directions();
        Bundle args = new Bundle();
        args.putString("recipe", foodRecipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String json = getArguments().getString("recipe");
            // setUpContent and onButtonClicked both read foodRecipe, so the fragment needs the
            // arguments that newInstance sets.
            foodRecipe = new Gson().fromJson(json, FoodRecipe.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_directions, container, false);
        ButterKnife.bind(this, v);
        // setUpContent builds the data source, the slider views and the Picasso request from this
        // cached context.
        mContext = getContext();

        // A player is created each time the view is built; the previous view's player is released
        // here and the last one in onDestroy. Pausing only clears play-when-ready.
        if (player != null) player.release();
        player = ExoPlayerFactory.newSimpleInstance(getContext());
        playerView.setPlayer(player);


        setUpContent();


        return v;
    }

    private void setUpContent() {

        // Directions use the same adapter as a day plan, laid out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DayPlanAdapter(getContext(), foodRecipe.getDirections());
        recyclerView.setAdapter(adapter);

        // The video area is shown only when the URL is non-empty and is not the literal text
        // "null" in any letter case. getVideo must not return null, since isEmpty is called on it
        // first.
        if (!foodRecipe.getVideo().isEmpty() && !foodRecipe.getVideo().equalsIgnoreCase("null")) {

            if (videoC.getVisibility() != View.VISIBLE)
                videoC.setVisibility(View.VISIBLE);
            String videoUrl = foodRecipe.getVideo();


            // The user agent is built from the app context and a fixed app label. The extractor
            // source then streams from the URL parsed into a Uri.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Anerlisa WLP"));
            ExtractorMediaSource videoSource =
                    new ExtractorMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(videoUrl));
            playerView.setControllerAutoShow(true);
            // Prepare the player with the source.
            player.prepare(videoSource);
            // This runs after prepare, so the seek applies to the new source. seekTo takes
            // milliseconds, which makes the start position 2 ms. Play-when-ready is not set in
            // this method.
            player.seekTo(2);
        }else
            if (videoC.getVisibility()!=View.GONE)
            videoC.setVisibility(View.GONE);


        // getImages must not return null; the length checks below handle an empty array.
        String[] photos = foodRecipe.getImages();
        // With two or more photos, a slider with an indicator is used and the single image is
        // hidden. Otherwise Picasso loads the first photo, if any, into the image, with a grey
        // placeholder while loading and on error.
        if (photos.length > 1) {
            for (String photo : photos) {
                sliderLayout.addSlider(new DefaultSliderView(mContext)
                        .image(photo));
            }
            sliderLayout.setCustomIndicator(pagerIndicator);

            image.setVisibility(View.GONE);

        } else {
            if (photos.length > 0)
                Picasso.with(mContext).load(photos[0]).error(R.drawable.grey_placeholder).placeholder(R.drawable.grey_placeholder).into(image);
            sliderLayout.setVisibility(View.GONE);
            pagerIndicator.setVisibility(View.GONE);

        }


    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

        // Initialization failures are only logged with the result's text, and success does
        // nothing.
        Log.e("youtube error", youTubeInitializationResult.toString());
    }

    @Override
    public void onButtonClicked() {
        Intent intent = new Intent(getContext(), TakeNotesActivity.class);
        // The note id comes from the recipe's type and id, so reopening the same recipe produces
        // the same id.
        String noteId = foodRecipe.getType() + foodRecipe.getId();
        Note n = new Note();
        n.setTitle(foodRecipe.getName());
        n.setId(noteId);
        String[] images = foodRecipe.getImages();
        // A recipe with no photos gives the note an empty image string rather than null.
        if (images.length > 0) {
            n.setRecipeImage(images[0]);
        } else {
            n.setRecipeImage("");
        }
        // Putting the Note as an extra requires it to be Serializable or Parcelable.
        intent.putExtra("note", n);
        startActivity(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player is kept with its prepared source, so the video holds its position while the
        // fragment is paused.
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is only assigned in onCreateView, so this relies on the view having been created
        // at least once.
        player.release();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        // This only reads the playback state and does not change play-when-ready, so a video
        // paused in onPause stays paused after onResume.
        player.getPlaybackState();

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        startPlayer();
    }
}
