/*
 * Provides the singletons behind offline video downloads. One database provider is shared by the
 * cache and the download index, one SimpleCache lives on disk, and a DownloadManager's downloaders
 * fetch over HTTP and write what they read into that cache. The HTTP factory is unscoped, so each
 * injection gets a new one.
 */
package app.download

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    @Provides
    @Singleton
    fun provideDatabaseProvider(context: Context): ExoDatabaseProvider = ExoDatabaseProvider(context)

    @Provides
    fun provideDataSourceFactory(context: Context): DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()

    @Provides
    @Singleton
    fun provideSimpleCache(
            context: Context,
            databaseProvider: ExoDatabaseProvider
    ): SimpleCache {
        // externalCacheDir is null when external storage is unavailable, and the internal cache
        // directory is used in that case.
        val cacheDirectory = context.externalCacheDir ?: context.cacheDir
        // NoOpCacheEvictor never removes content, so the cache grows until entries are deleted.
        // @Singleton matters here because SimpleCache allows only one instance per directory at a
        // time.
        return SimpleCache(cacheDirectory, NoOpCacheEvictor(), databaseProvider)
    }

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
            context: Context,
            databaseProvider: ExoDatabaseProvider,
            dataSourceFactory: DefaultHttpDataSource.Factory,
            simpleCache: SimpleCache
    ): DownloadManager {
        val databaseStorage = DefaultDownloadIndex(databaseProvider)
        // Reads try the cache first and go to the HTTP source on a miss; fetched bytes are written
        // back into the same cache through CacheDataSink.
        val upstreamFactoryBuilder = CacheDataSource.Factory()
                .setCache(simpleCache)
                .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(simpleCache))
                .setUpstreamDataSourceFactory(dataSourceFactory)

        // Downloaders run their work on this pool of six threads.
        val threadPool: ExecutorService = Executors.newFixedThreadPool(6)

        val cacheSource = DefaultDownloaderFactory(upstreamFactoryBuilder, threadPool)
        return DownloadManager(context, databaseStorage, cacheSource)
    }

}
