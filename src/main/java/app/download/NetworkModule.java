package app.download;

import android.content.Context;

import di.DaggerFactory;
import di.InstanceFactory;

import upstream.UpstreamDataSource;

public abstract class NetworkModule implements InstanceFactory {
    /**
     * The upstream factory comes from CacheModule, and checkNotNull stops a null from reaching
     * injection.
     */
    public static UpstreamDataSource.Factory provideDataSourceFactory(Context context) {
        CacheModule cacheModule = CacheModule.INSTANCE;
        return (UpstreamDataSource.Factory) DaggerFactory.checkNotNull(cacheModule.provideDataSourceFactory(context));
    }
}
