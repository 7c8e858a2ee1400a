package app.download;

import android.content.Context;

import cache.MediaCache;

import database.DatabaseProvider;

import di.DaggerFactory;
import di.InstanceFactory;

public abstract class ConfigModule implements InstanceFactory {
    /**
     * The cache needs the database provider, so that binding must be resolvable first.
     */
    public static MediaCache provideSimpleCache(Context context, DatabaseProvider databaseProvider) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (MediaCache) DaggerFactory.checkNotNull(cacheModule.provideSimpleCache(context, databaseProvider));
    }
}
