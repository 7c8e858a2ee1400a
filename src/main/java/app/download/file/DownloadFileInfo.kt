package app.download.file

import java.util.Date

/**
 * Model for file info
 */
class DownloadFileInfo(
    /**
     * unique id of file
     */
    val fileId: String,

    val name: String?,

    /**
     * url/path of file
     */
    val path: String?,

    /**
     * last modified date of file
     */
    val lastUpdateTime: Date,
    /**
     * etag of file
     */
    val etag: String?,
    /**
     * Size of file
     */
    val totalSize: Long,
    /**
     * Downloaded size of file
     */
    val downloadedSize: Long,
    /**
     * status of downloading
     */
    val status: Int,
    val mimeType: String?,
    val thumbnailUrl: String?,
    val duration: Long?,
    val description: String?,
) {
    /**
     * An empty companion lets extension functions be declared as DownloadFileInfo.something.
     */
    companion object
}
