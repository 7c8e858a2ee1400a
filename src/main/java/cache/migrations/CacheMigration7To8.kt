/*
 * Room migration from schema 7 to 8 that creates the search_history table. It holds a query string
 * and its last_update text, both NOT NULL.
 */
package cache.migrations

import logging.Logger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

class CacheMigration7To8 @Inject constructor() : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            Logger.info("Migrating cache database from 7 to 8")
            // IF NOT EXISTS leaves an existing table untouched instead of failing. Because
            // column_query is the primary key, a given query string can occupy at most one row.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `search_history` (" +
                    "`column_query` TEXT NOT NULL," +
                    "`last_update` TEXT NOT NULL, " +
                    "PRIMARY KEY(`column_query`))"
            )
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 7 to 8 $e")
        }
    }
}
