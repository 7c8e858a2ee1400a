/*
 * Room migration from schema 8 to 9 that adds mobile and email text columns to cache_profile. Both
 * are nullable with no default, so existing rows get NULL.
 */
package cache.migrations

import logging.Logger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

class CacheMigration8To9 @Inject constructor() : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            Logger.info("Migrating cache database from 8 to 9")
            database.execSQL("ALTER TABLE cache_profile ADD COLUMN mobile TEXT")
            // Runs only if adding mobile succeeded, because both statements sit in one try block
            // and a failure is just logged.
            database.execSQL("ALTER TABLE cache_profile ADD COLUMN email TEXT")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 8 to 9 -> $e")
        }
    }
}
