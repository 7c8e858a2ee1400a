/*
 * Supplies the DefaultHttpDataSource.Factory that CacheModule builds for a context, with a null
 * check that throws; PlaybackModule takes this factory as its upstream source.
 */
package app.download;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public abstract class NetworkModule implements Factory {
    public static DefaultHttpDataSource.Factory provideDataSourceFactory(Context context) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (DefaultHttpDataSource.Factory) Preconditions.checkNotNullFromProvides(cacheModule.provideDataSourceFactory(context));
    }
}
