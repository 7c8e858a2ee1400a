package cache.migrations

import logging.Logger
import q3.b_2
import t3.g_2

class CacheMigration9To10 : b_2(9, 10) {
    override fun a(database: g_2) {
        try {
            // Each table has its own try block, so a failed cache_profile change still lets
            // short_search_history be created, and the reverse.
            Logger.info("Migrating cache database from 9 to 10 for table: cache_profile")
            database.q("ALTER TABLE cache_profile ADD COLUMN income INTEGER NOT NULL DEFAULT 0 ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 9 to 10 for table: cache_profile-> $e")
        }
        try {
            Logger.info("Migrating cache database from 9 to 10 for table: short_search_history")
            database.q("CREATE TABLE IF NOT EXISTS short_search_history (column_query TEXT NOT NULL PRIMARY KEY)")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 9 to 10 for table: short_search_history-> $e")
        }
    }
}
