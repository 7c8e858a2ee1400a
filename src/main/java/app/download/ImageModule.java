package app.download;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ImageModule implements Factory {
    /**
     * Delegates to CacheModule, not DownloadModule. A null provider fails here.
     */
    public static StandaloneDatabaseProvider provideDatabaseProvider(Context context) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (StandaloneDatabaseProvider) Preconditions.checkNotNullFromProvides(cacheModule.provideDatabaseProvider(context));
    }
}
