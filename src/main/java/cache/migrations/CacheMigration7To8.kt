package cache.migrations

import logging.Logger
import q3.b_2
import t3.g_2

class CacheMigration7To8 : b_2(7, 8) {
    override fun a(database: g_2) {
        try {
            Logger.info("Migrating cache database from 7 to 8")
            // IF NOT EXISTS lets a rerun pass without error. column_query is the primary key, so
            // each query string is kept once.
            database.q(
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
