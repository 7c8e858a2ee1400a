package app.download

import android.content.Context
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import l7.t_2
import m7.r_2

@Module
object CacheModule {

    @Provides
    fun provideDatabaseProvider(context: Context): V6.c_2 = V6.c_2(context)

    @Provides
    fun provideDataSourceFactory(context: Context): t_2.b_2 = t_2.b_2()

    @Provides
    fun provideSimpleCache(
            context: Context,
            databaseProvider: V6.c_2
    ): m7.t_2 {
        // externalCacheDir is null when external storage is unavailable, so the internal cache
        // directory is the fallback.
        val cacheDirectory = context.externalCacheDir ?: context.cacheDir
        return m7.t_2(cacheDirectory, r_2(), databaseProvider)
    }

    @Provides
    fun provideCacheDataSourceFactory(
            context: Context,
            databaseProvider: V6.c_2,
            dataSourceFactory: t_2.b_2,
            simpleCache: m7.t_2
    ): b7.h_2 {
        val cacheSink = b7.h_2.q
        val databaseStorage = b7.a_2(databaseProvider)
        val cacheData = q9.a_2.c
        val upstreamFactoryBuilder = m7.c_2.c_3()
                .i(simpleCache)
                .j(m7.b_2.b_3().b(simpleCache))
                .k(dataSourceFactory)

        // Each call to this provider creates six new worker threads. The pool is handed to the
        // cache source and is not shut down here.
        val threadPool: ExecutorService = Executors.newFixedThreadPool(6)

        val cacheSource = q9.a_2(upstreamFactoryBuilder, threadPool)
        return b7.h_2(context, databaseStorage, cacheSource)
    }

}
