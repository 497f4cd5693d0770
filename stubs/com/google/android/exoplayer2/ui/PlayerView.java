// Stand-in for ExoPlayer 2's PlayerView: shows the Uri of the media its player has prepared, or a placeholder.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final TextView label;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(null);
    }

    /**
     * Unlike ExoPlayer's PlayerView, this does not accept a null player, and it leaves the
     * listener on any earlier player attached.
     */
    public void setPlayer(SimpleExoPlayer player) {
        show(player.getMediaUri());
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                show(player.getMediaUri());
            }
        });
    }

    /** There are no playback controls in this stand-in. */
    public void setControllerAutoShow(boolean autoShow) {
    }

    private void show(Uri uri) {
        label.setText(uri == null ? "No video" : uri.toString());
    }
}
