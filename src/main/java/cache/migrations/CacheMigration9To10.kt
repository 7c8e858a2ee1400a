/*
 * Room migration from schema 9 to 10 with two independent steps. It adds income to cache_profile
 * and creates short_search_history, and each step sits in its own try block with its own log line.
 */
package cache.migrations

import logging.Logger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

class CacheMigration9To10 @Inject constructor() : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            Logger.info("Migrating cache database from 9 to 10 for table: cache_profile")
            // NOT NULL with DEFAULT 0 gives every existing profile row an income of 0.
            database.execSQL("ALTER TABLE cache_profile ADD COLUMN income INTEGER NOT NULL DEFAULT 0 ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 9 to 10 for table: cache_profile-> $e")
        }
        // The separate try block means the table is still created even when the income ALTER
        // throws, for example because the column already exists.
        try {
            Logger.info("Migrating cache database from 9 to 10 for table: short_search_history")
            // column_query is the sole column and the primary key, so each query string can be
            // stored only once.
            database.execSQL("CREATE TABLE IF NOT EXISTS short_search_history (column_query TEXT NOT NULL PRIMARY KEY)")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 9 to 10 for table: short_search_history-> $e")
        }
    }
}
