/*
 * Room migration from schema 1 to 4 that adds a nullable `column_url` text column to the existing
 * `extra_download_info` table and then calls the injected `DownloadInitializer`. Any exception is
 * caught and logged, and only when a logging tree is present and the settings enable logging.
 */
package app.download.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.download.usecase.DownloadInitializer
import logging.Logger
import logging.AppLogging
import javax.inject.Inject

class DownloadMigration1To4 @Inject constructor(
    private val startDownloadFilesMigrationUseCase: DownloadInitializer,
) : Migration(1, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            if (Logger.treeCount() != 0) {
                Logger.info("Migrating download database from 1 to 4")
            }
            database.execSQL("ALTER TABLE extra_download_info ADD COLUMN column_url TEXT")
            // This runs only if the ALTER succeeded, because an exception jumps straight to the
            // catch block.
            startDownloadFilesMigrationUseCase.initialize()
        } catch (ex: Exception) {
            val settings = AppLogging.settings()
            if (Logger.treeCount() != 0 && settings.isEnabled) {
                Logger.tag(settings.tag).error(ex, "Failure in migrating from 1 to 4")
            }
        }
    }
}
