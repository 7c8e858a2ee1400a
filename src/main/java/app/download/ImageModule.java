package app.download;

import android.content.Context;

import database.DatabaseProvider;

import di.DaggerFactory;
import di.InstanceFactory;

public abstract class ImageModule implements InstanceFactory {
    /**
     * Delegates to CacheModule, not DownloadModule. A null provider fails here.
     */
    public static DatabaseProvider provideDatabaseProvider(Context context) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (DatabaseProvider) DaggerFactory.checkNotNull(cacheModule.provideDatabaseProvider(context));
    }
}
