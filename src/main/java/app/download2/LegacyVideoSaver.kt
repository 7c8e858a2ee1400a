/*
 * Stores videos as plain files under the public Movies/Aparat folder and tells the media scanner
 * about them once they are written as video/mp4.
 */
package app.download2

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File
import javax.inject.Inject

class LegacyVideoSaver @Inject constructor(
    private val context: Context,
) : MediaStoreRepository {
    override fun onFileSaved(
        file: File,
        fileName: String,
        fileUri: Uri
    ) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"),null)
    }

    override suspend fun getOrCreateUri(fileName: String): Uri {
        // Returns the URI of the folder, created if missing, not of a file, and ignores
        // `fileName`.
        return Uri.fromFile(getVideoDirectory())
    }

    fun getVideoDirectory(): File {
        val moviesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        )
        val aparatDir = File(moviesDir, "Aparat")
        if (!aparatDir.exists()) {
            aparatDir.mkdirs()
        }
        return aparatDir
    }

    /**
     * Points at an Aparat folder directly under external storage root and, unlike
     * `getVideoDirectory`, does not create it.
     */
    fun getLegacyDirectory(): File {
        val root= Environment.getExternalStorageDirectory()
        val aparatDir = File(root, "Aparat")
        return aparatDir
    }
}
