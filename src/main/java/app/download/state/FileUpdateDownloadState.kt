package app.download.state

/**
 * The update file's download, as FileDownloadManager reports it.
 */
sealed interface FileUpdateDownloadState {
    data object Idle : FileUpdateDownloadState
    data object Started : FileUpdateDownloadState
    data object Cancelled : FileUpdateDownloadState
    data class Progress(val soFarBytes: Int, val totalBytes: Int, val percent: Float) : FileUpdateDownloadState
    data class Failed(val throwable: Throwable?) : FileUpdateDownloadState
    data class Completed(val filePath: String) : FileUpdateDownloadState
}
