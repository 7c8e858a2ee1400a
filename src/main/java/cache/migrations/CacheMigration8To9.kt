package cache.migrations

import logging.Logger
import q3.b_2
import t3.g_2

class CacheMigration8To9 : b_2(8, 9) {
    override fun a(database: g_2) {
        try {
            Logger.info("Migrating cache database from 8 to 9")
            // Both columns allow NULL, so existing rows get NULL. If this line throws, email is
            // never added.
            database.q("ALTER TABLE cache_profile ADD COLUMN mobile TEXT")
            database.q("ALTER TABLE cache_profile ADD COLUMN email TEXT")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 8 to 9 -> $e")
        }
    }
}
