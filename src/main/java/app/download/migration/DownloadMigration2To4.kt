/*
 * Room migration from schema 2 to 4 that builds `extra_download_info`, moves rows from the legacy
 * `downloads` table into it, rewrites their ids, drops the legacy table and then calls the
 * injected `DownloadInitializer`. The order matters: the table must exist before the INSERT, and
 * `downloads` must be read before it is dropped. Copied rows get a NULL thumbnail, zero position
 * and duration, and are marked finished. If any statement throws, the remaining steps are skipped
 * and the error is only logged.
 */
package app.download.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.download.usecase.DownloadInitializer
import logging.Logger
import logging.AppLogging
import javax.inject.Inject

class DownloadMigration2To4 @Inject constructor(
    private val startDownloadFilesMigrationUseCase: DownloadInitializer,
) : Migration(2, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            if (Logger.treeCount() != 0) {
                Logger.info("Migrating download database from 2 to 4")
            }
            // With IF NOT EXISTS, an already present table is left unchanged, and the INSERT below
            // adds to it.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `extra_download_info` (`file_id` TEXT NOT NULL, `file_title` TEXT, " +
                        "`column_desc` TEXT, `last_update` TEXT NOT NULL, `thumb_image_url` TEXT, " +
                        "`last_watch_position_s` INTEGER NOT NULL, `duration_s` INTEGER NOT NULL, " +
                        "`is_download_finished` INTEGER NOT NULL, `view_count` TEXT, `channel_name` TEXT, " +
                        "`release_date` INTEGER, `column_url` TEXT, PRIMARY KEY(`file_id`))"
            )

            // Copy finished downloads from the legacy table
            database.execSQL(
                "INSERT INTO `extra_download_info` (" +
                        "`file_id`, `file_title`, `column_url`, " +
                        "`thumb_image_url`, `last_update`, `last_watch_position_s`, " +
                        "`duration_s`, `is_download_finished`" +
                        ") " +
                        "SELECT i, n, u, NUll, m, 0, 0, 1 " +
                        "FROM downloads WHERE st = 0"
            )

            // Turn legacy file names into file ids
            database.execSQL("UPDATE `extra_download_info` SET `file_id` = REPLACE(`file_id`, 'p.mp4', '') ")
            // REPLACE acts on every match, not just a suffix: for example, 'ab_cd720p.mp4' becomes
            // 'ab_cd720' after the first update and 'ab-cd720' after this one.
            database.execSQL("UPDATE `extra_download_info` SET `file_id` = REPLACE(`file_id`, '_', '-') ")

            database.execSQL("DROP TABLE IF EXISTS downloads")

            // This is reached only after every SQL statement above has succeeded.
            startDownloadFilesMigrationUseCase.initialize()
        } catch (ex: Exception) {
            val settings = AppLogging.settings()
            if (Logger.treeCount() != 0 && settings.isEnabled) {
                Logger.tag(settings.tag).error(ex, "Failure in migrating from 2 to 4")
            }
        }
    }
}
