/*
 * Dialog fragment that reads an About object from its arguments and inflates the popup layout. It
 * starts a YouTube player fragment with the app's API key. When initialization succeeds, the
 * callback cues the video named in the About's video URL. The About must be present before that
 * callback runs, because it is read there without a check.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.lorvalor.anerlisawlp.model.About;
import com.lorvalor.anerlisawlp.utils.Constants;

public class Popup extends DialogFragment implements YouTubePlayer.OnInitializedListener {

    About about;
    YouTubePlayer mYouTubePlayer;

    YouTubePlayerFragment youTubePlayerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional here; without them, about stays null.
        if (getArguments() != null) {
            about = (About) getArguments().get("about");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popup, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        youTubePlayerFragment = new YouTubePlayerFragment();
        // Passing this as the listener makes the player deliver onInitializationSuccess or
        // onInitializationFailure to this fragment.
        youTubePlayerFragment.initialize(Constants.API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // The video URL is read outside the try block, so only the extraction and cueing below are
        // caught.
        String yturl = about.getVideoUrl();
        try {
            // the video id follows the "v=" query parameter
            String vidid = yturl.substring(yturl.lastIndexOf("v=") + 2);
            youTubePlayer.cueVideo(vidid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }
}
