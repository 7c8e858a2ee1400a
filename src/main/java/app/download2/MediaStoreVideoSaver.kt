/*
 * Stores downloaded videos through MediaStore under Movies/Aparat. `getOrCreateUri` looks for an
 * existing row with the same name and path, even a pending one, and otherwise inserts a new row
 * marked `IS_PENDING = 1`. The caller writes the file to that URI and then calls `onFileSaved`,
 * which clears `IS_PENDING` so the video becomes visible. The lookups and the insert run on the
 * injected IO dispatcher.
 */
package app.download2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import java.io.File
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MediaStoreVideoSaver @Inject constructor(
    private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MediaStoreRepository {
    companion object {
        private val ID_PROJECTION = arrayOf(MediaStore.Video.Media._ID)
        /**
         * Targets the external volume's video table, which all queries, inserts and appended ids
         * share.
         */
        private val VIDEO_COLLECTION_URI: Uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

    }

    /**
     * Rewrites name, path and MIME type together with `IS_PENDING = 0`, the step that lets other
     * apps see the finished video.
     */
    override fun onFileSaved(file: File, fileName: String, fileUri: Uri) {
        context.contentResolver.apply {
            val mediaContentValues = createValues(fileName).apply {
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }
            update(fileUri, mediaContentValues, null, null)

        }
    }

    /**
     * A row that already exists is reused, not duplicated. `publishEntry` leaves it pending again,
     * the same state as a fresh insert.
     */
    override suspend fun getOrCreateUri(fileName: String): Uri = withContext(ioDispatcher) {
        queryExistingUri(fileName)?.let { foundUri ->
            publishEntry(foundUri, fileName)
            return@withContext foundUri
        }

        val mediaContentValues = createValues(fileName).apply {
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val uri = context.contentResolver.insert(VIDEO_COLLECTION_URI, mediaContentValues)
        // Throws a `NullPointerException` if the resolver returns no URI for the insert.
        uri!!
    }



    /**
     * `setIncludePending` makes rows that are still pending match too, so a download that was left
     * unfinished finds its old entry. If several rows match, only the first id is used.
     */
    suspend fun queryExistingUri(fileName: String): Uri? = withContext(ioDispatcher) {
        context.contentResolver.query(
            MediaStore.setIncludePending(VIDEO_COLLECTION_URI),
            ID_PROJECTION,
            "${MediaStore.Video.VideoColumns.DISPLAY_NAME} = ? AND ${MediaStore.Video.VideoColumns.RELATIVE_PATH} = ?",
            arrayOf(fileName, "Movies/Aparat/"),
            null
        )?.use { cursor ->

            if (cursor.count > 0) {
                cursor.moveToFirst()
                val id = cursor.getLong(0)
                ContentUris.withAppendedId(VIDEO_COLLECTION_URI, id)
            } else {
                null
            }
        }
    }

    /**
     * Shared base values for the insert and for every update; each caller adds the `IS_PENDING`
     * flag it needs.
     */
    private fun createValues(fileName: String) = contentValuesOf(
        MediaStore.MediaColumns.DISPLAY_NAME to fileName,
        MediaStore.MediaColumns.RELATIVE_PATH to "Movies/Aparat",
        MediaStore.MediaColumns.MIME_TYPE to "video/mp4",
    )

    /**
     * Two updates in a row: the first sets `IS_PENDING` to 0 and the second back to 1, so the
     * entry ends up pending.
     */
    private fun publishEntry(uri: Uri, fileName: String) {
        context.contentResolver.apply {
            val mediaContentValues = createValues(fileName).apply {
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }
            update(uri, mediaContentValues, null, null)

            val mediaContentValuesPending = createValues(fileName).apply {
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
            update(uri, mediaContentValuesPending, null, null)
        }
    }

}
