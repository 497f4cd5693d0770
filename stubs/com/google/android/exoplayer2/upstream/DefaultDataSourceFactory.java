// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: the data source factory the app hands to media sources.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
