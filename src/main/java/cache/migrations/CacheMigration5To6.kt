package cache.migrations

import logging.Logger
import q3.b_2
import t3.g_2

/**
 * Both new columns are NOT NULL, so each needs a default that existing rows take on. A failure is
 * only logged.
 */
class CacheMigration5To6 : b_2(5, 6) {
    override fun a(database: g_2) {
        try {
            Logger.info("Migrating cache database from 5 to 6")
            database.q("ALTER TABLE cache_upload_video_meta_data ADD COLUMN playlist_ids TEXT NOT NULL DEFAULT '' ")
            database.q("ALTER TABLE cache_upload_video_meta_data ADD COLUMN new_playlists TEXT NOT NULL DEFAULT '' ")
        } catch (e: Exception) {
            Logger.error("While migrating cache database from 5 to 6 $e")
        }
    }
}
