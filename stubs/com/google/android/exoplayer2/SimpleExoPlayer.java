// Stand-in for ExoPlayer 2's SimpleExoPlayer: decodes nothing; keeps the prepared media's Uri, play-when-ready and state.
package com.google.android.exoplayer2;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private MediaSource media;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        media = mediaSource;
        setState(STATE_READY);
    }

    /** There is no timeline to move along. */
    public void seekTo(long positionMs) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public int getPlaybackState() {
        return state;
    }

    /** The Uri of the prepared media, or null when none is prepared. */
    public Uri getMediaUri() {
        return media == null ? null : media.getUri();
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        if (reset) media = null;
        setState(STATE_IDLE);
    }

    public void release() {
        stop(true);
        listeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, state);
    }
}
