/*
 * Room migration from schema 5 to 6 that adds two text columns to cache_upload_video_meta_data.
 * Each is NOT NULL with an empty-string default, so existing rows get "" and satisfy the
 * constraint.
 */
package cache.migrations

import logging.Logger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

class CacheMigration5To6 @Inject constructor() : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            Logger.info("Migrating cache database from 5 to 6")
            database.execSQL("ALTER TABLE cache_upload_video_meta_data ADD COLUMN playlist_ids TEXT NOT NULL DEFAULT '' ")
            // Runs only if the first ALTER succeeded, since both statements share one try block.
            database.execSQL("ALTER TABLE cache_upload_video_meta_data ADD COLUMN new_playlists TEXT NOT NULL DEFAULT '' ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 5 to 6 $e")
        }
    }
}
