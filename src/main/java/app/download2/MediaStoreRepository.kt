package app.download2

import android.net.Uri
import java.io.File

/**
 * Where a downloaded video is published for gallery apps: [MediaStoreVideoSaver] from Android Q,
 * [LegacyVideoSaver] before.
 */
interface MediaStoreRepository {
    suspend fun getOrCreateUri(fileName: String): Uri

    fun onFileSaved(file: File, fileName: String, fileUri: Uri)
}
