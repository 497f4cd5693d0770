// Stand-in for ExoPlayer 2's DataSource: the stand-in player reads no data, so only the factory type is needed.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
