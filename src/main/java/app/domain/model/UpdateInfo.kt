package app.domain.model

/**
 * The update the server offers: a file to download, a store page to open, or none.
 */
sealed interface UpdateInfo {
    val version: String
    val title: String
    val message: String
    val isForcedUpdate: Boolean

    data class UpdateAvailable(
        val fileHash: String,
        val fileUrl: String,
        override val message: String, override val title: String, override val isForcedUpdate: Boolean, val isHeader: Boolean,
        val isAutoInstall: Boolean, val shouldNotifyInstall: Boolean, override val version: String,
    ) : UpdateInfo

    data class UpdateNotice(
        val storeUrl: String,
        override val message: String, override val title: String, override val isForcedUpdate: Boolean, val isHeader: Boolean,
        val isAutoInstall: Boolean, val shouldNotifyInstall: Boolean, override val version: String,
    ) : UpdateInfo

    data object NoUpdate : UpdateInfo {
        override val version = ""
        override val title = ""
        override val message = ""
        override val isForcedUpdate = false
    }
}
