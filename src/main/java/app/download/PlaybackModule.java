package app.download;

import android.content.Context;

import cache.MediaCache;

import database.DatabaseProvider;

import datasource.CacheDataSourceFactory;

import di.DaggerFactory;
import di.InstanceFactory;

import upstream.UpstreamDataSource;

public abstract class PlaybackModule implements InstanceFactory {
    /**
     * Needs all three cache bindings, the database provider, upstream factory and cache, so each
     * must be provided before this one.
     */
    public static CacheDataSourceFactory provideCacheDataSourceFactory(Context context, DatabaseProvider databaseProvider, UpstreamDataSource.Factory upstreamFactory, MediaCache simpleCache) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (CacheDataSourceFactory) DaggerFactory.checkNotNull(cacheModule.provideCacheDataSourceFactory(context, databaseProvider, upstreamFactory, simpleCache));
    }
}
