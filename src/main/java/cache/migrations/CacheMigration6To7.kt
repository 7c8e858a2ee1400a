package cache.migrations

import logging.Logger
import q3.b_2
import t3.g_2

class CacheMigration6To7 : b_2(6, 7) {
    override fun a(database: g_2) {
        try {
            Logger.info("Migrating cache database from 6 to 7")
            // Existing rows read 0 for kids_friendly. A failure is only logged and not rethrown.
            database.q("ALTER TABLE cache_upload_video_meta_data ADD COLUMN kids_friendly INTEGER NOT NULL DEFAULT 0 ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 6 to 7 $e")
        }
    }
}
