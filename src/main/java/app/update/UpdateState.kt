/*
 * Immutable snapshot of the update screen: config loading, download progress and which update
 * offer to show. Title, message and forced-update flag come from the config's update info, giving
 * empty text or false while no config is loaded.
 */
package app.update

import app.domain.model.AppConfig
import app.update.models.UpdateViewState

data class UpdateState(
    val isLoading: Boolean,
    val appConfig: AppConfig? = null,
    val configLoadFailure: Throwable? = null,
    val isDownloading: Boolean = false,
    val isDownloadReadyToInstall: Boolean = false,

    /**
     * A string containing full file path on local file system,
     * where the downloaded file is saved
     */
    val apkFilePath: String = "",
    val downloadProgress: Float = 0f,
    val downloadSize: Int = 0,
    val downloadedSoFar: Int = 0,
    val downloadFailedException: Exception? = null,
    val showFileUpdate: UpdateViewState? = null,
    val showStoreUpdate: UpdateViewState? = null,
    val startMainActivity: Boolean = false,
    val updateDenied: Boolean = false,
) {

    /**
     * True when either the file-based or store-based update view is set.
     */
    fun hasAnyUpdate() = showFileUpdate != null || showStoreUpdate != null

    fun getAppTitle() = appConfig?.updateInfo?.title ?: ""

    fun getAppDescription() = appConfig?.updateInfo?.message ?: ""

    val isForceUpdate get() = appConfig?.updateInfo?.isForcedUpdate == true
}
