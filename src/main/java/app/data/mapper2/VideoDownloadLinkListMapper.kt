/*
 * Maps each fileLinkAll entry to a download link, keeping input order. Quality is profile minus
 * its first character, null profile or urls become empty, and size is always set to an empty
 * string.
 */
package app.data.mapper2

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.android.network.model.NetworkFileLinkAll

import mapper.ListMapper

class VideoDownloadLinkListMapper @Inject constructor() : ListMapper<NetworkFileLinkAll, VideoDetails.VideoDownloadLink> {
    private fun NetworkFileLinkAll.stripLeadingChar(): String =
        profile.orEmpty().drop(1)

    override fun map(
        input: List<NetworkFileLinkAll>
    ): List<VideoDetails.VideoDownloadLink> {
        return input.map {
            VideoDetails.VideoDownloadLink(
                quality = it.stripLeadingChar(),
                urls = it.urls.orEmpty(),
                size = ""
            )
        }
    }
}
