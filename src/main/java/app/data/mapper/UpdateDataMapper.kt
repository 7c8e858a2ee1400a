/*
 * Decides what kind of update the server offers: a direct file download, a store link, or none.
 * The shared text and boolean fields are normalised first, with null becoming an empty string or
 * false. Both update variants then reuse those values.
 */
package app.data.mapper

import app.domain.model.UpdateInfo
import com.melvonex.update.models.NetworkConfig

class UpdateDataMapper {
    fun mapUpdate(input: NetworkConfig.Update): UpdateInfo {
        // Determine message, falling back to the second changelog field

        val message = input.changelog ?: input.changeLog.orEmpty()
        val title = input.title.orEmpty()
        val isForcedUpdate: Boolean = input.isForcedUpdate == true
        val isAutoInstall: Boolean = input.isAutoInstall == true
        val shouldNotifyInstall: Boolean = input.shouldNotifyInstall == true
        val version = input.version.orEmpty()

        // Order matters here: when both a file URL and a store URL are present, the file download
        // is chosen. An update with neither URL yields NoUpdate even if it has a title or message.
        return when {
            input.hasFileUrl() -> UpdateInfo.UpdateAvailable(
                fileHash = input.fileHash.orEmpty(),
                fileUrl = input.fileUrl!!,
                message = message,
                title = title,
                isForcedUpdate = isForcedUpdate,
                isHeader = input.isHeader,
                isAutoInstall = isAutoInstall,
                shouldNotifyInstall = shouldNotifyInstall,
                version = version,
            )

            input.hasStoreUrl() -> UpdateInfo.UpdateNotice(
                storeUrl = input.storeUrl!!,
                message = message,
                title = title,
                isForcedUpdate = isForcedUpdate,
                isHeader = input.isHeader,
                isAutoInstall = isAutoInstall,
                shouldNotifyInstall = shouldNotifyInstall,
                version = version,
            )

            else -> UpdateInfo.NoUpdate
        }
    }
}
