/*
 * Room migration from schema 6 to 7 that adds kids_friendly to cache_upload_video_meta_data as a
 * NOT NULL integer, so every existing row reads 0.
 */
package cache.migrations

import logging.Logger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

class CacheMigration6To7 @Inject constructor() : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            Logger.info("Migrating cache database from 6 to 7")
            database.execSQL("ALTER TABLE cache_upload_video_meta_data ADD COLUMN kids_friendly INTEGER NOT NULL DEFAULT 0 ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 6 to 7 $e")
        }
    }
}
