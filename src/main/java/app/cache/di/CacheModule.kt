/*
 * Gives Hilt the local cache: one Room database over the file cache.db, the DAOs taken from it and
 * gateways wrapped around those DAOs. Moshi feeds MoshiHolder, which the database uses as a type
 * converter; each DAO comes from the database and each gateway from its DAO. The database and the
 * three gateways are singletons, while the DAO and MoshiHolder providers are unscoped and run
 * again on every request.
 */
package app.cache.di

import android.content.Context
import androidx.room.Room
import app.cache.dao.CacheDao
import app.cache.dao.ProfileDao
import app.cache.gateway.CacheDatabaseGateway
import app.cache.gateway.CacheProfileGateway
import app.cache.gateway.SearchHistoryGateway
import cache.migrations.CacheMigration5To6
import cache.migrations.CacheMigration6To7
import cache.migrations.CacheMigration7To8
import cache.migrations.CacheMigration8To9
import cache.migrations.CacheMigration9To10
import com.talbevio.aparat.android.cache.db.CacheDatabase
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import moshi.MoshiHolder

@Module
@InstallIn(SingletonComponent::class)
abstract class CacheModule {

    companion object {

        /**
         * Each of the five migrations covers one version step and Room chains them, so when
         * CacheDatabase declares version 10, a file found at version 7 runs 7-to-8, then 8-to-9,
         * then 9-to-10 before first use.
         */
        @Provides
        @Singleton
        fun provideCacheDatabase(
            context: Context,
            playlistsConverter: MoshiHolder,
            migration5to6: CacheMigration5To6,
            migration6to7: CacheMigration6To7,
            migration7to8: CacheMigration7To8,
            migration8to9: CacheMigration8To9,
            migration9to10: CacheMigration9To10,
        ): CacheDatabase {
            return Room.databaseBuilder(context, CacheDatabase::class.java, "cache.db")
                .addTypeConverter(playlistsConverter)
                .addMigrations(migration5to6)
                .addMigrations(migration6to7)
                .addMigrations(migration7to8)
                .addMigrations(migration8to9)
                .addMigrations(migration9to10)
                .allowMainThreadQueries()
                .build()
        }

        @Provides
        @Singleton
        fun provideCacheDataSource(appDatabase: CacheDatabase) = CacheDatabaseGateway(appDatabase)

        @Provides
        fun providePlaylistsConverter(moshi: Moshi): MoshiHolder = MoshiHolder(moshi)

        @Provides
        @Singleton
        fun provideProfileCacheDataSource(cacheProfileDao: ProfileDao): CacheProfileGateway {
            return CacheProfileGateway(cacheProfileDao)
        }

        /**
         * ProfileDao is read from getPageDao() as the name stands, and the singleton
         * CacheProfileGateway provider above receives it from here.
         */
        @Provides
        fun provideCacheProfileDao(database: CacheDatabase): ProfileDao {
            return database.getPageDao()
        }

        @Provides
        @Singleton
        fun provideSearchHistoryDataSource(searchHistoryDao: CacheDao): SearchHistoryGateway {
            return SearchHistoryGateway(searchHistoryDao)
        }

        @Provides
        fun provideCacheDao(database: CacheDatabase): CacheDao {
            return database.getSearchHistoryDao()
        }
    }
}
