/*
 * Assembles a DownloadManager from the database provider, the HTTP upstream factory and the
 * SimpleCache supplied by the sibling modules. It delegates to the CacheModule method of the same
 * name, which returns that DownloadManager, and throws if the result is null.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public abstract class PlaybackModule implements Factory {
    public static DownloadManager provideCacheDataSourceFactory(Context context, ExoDatabaseProvider databaseProvider, DefaultHttpDataSource.Factory upstreamFactory, SimpleCache simpleCache) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (DownloadManager) Preconditions.checkNotNullFromProvides(cacheModule.provideCacheDataSourceFactory(context, databaseProvider, upstreamFactory, simpleCache));
    }
}
