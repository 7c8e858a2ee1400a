/*
 * Supplies the ExoDatabaseProvider that CacheModule builds for a context and throws on null;
 * ConfigModule and PlaybackModule take this provider as input.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ImageModule implements Factory {
    public static ExoDatabaseProvider provideDatabaseProvider(Context context) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (ExoDatabaseProvider) Preconditions.checkNotNullFromProvides(cacheModule.provideDatabaseProvider(context));
    }
}
