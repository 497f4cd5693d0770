// Stand-in for the YouTube Android player API's YouTubeInitializationResult: why a player could not be made.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
