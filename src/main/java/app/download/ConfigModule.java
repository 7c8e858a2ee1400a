/*
 * Dagger provider step that gets the SimpleCache from the CacheModule singleton. It passes the
 * result through checkNotNullFromProvides, which throws if the module returns null.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ConfigModule implements Factory {
    public static SimpleCache provideSimpleCache(Context context, ExoDatabaseProvider databaseProvider) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (SimpleCache) Preconditions.checkNotNullFromProvides(cacheModule.provideSimpleCache(context, databaseProvider));
    }
}
