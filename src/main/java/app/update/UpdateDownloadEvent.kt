/*
 * Stages of an update download: idle, started, progress with byte counts, finished with file path
 * and changelog, failed with an optional cause, and dismissed.
 */
package app.update

sealed interface UpdateDownloadEvent {
    object Idle : UpdateDownloadEvent
    object DownloadStarted : UpdateDownloadEvent
    data class ShowUpdateDownloadFinished(val filePath: String, val changelog: String) : UpdateDownloadEvent
    object Dismissed : UpdateDownloadEvent
    data class UpdateDownloadFailed(val throwable: Throwable?) : UpdateDownloadEvent
    data class UpdateDownloadProgress(val progress: Float, val soFarBytes: Int, val totalBytes: Int) : UpdateDownloadEvent
}
