/*
 * Maps each network stream to a download link, keeping input order. Quality drops its first
 * character, so "p480" gives "480", and an empty quality stays empty. Null quality, urls or size
 * become empty values.
 */
package app.data.mapper2

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.android.network.model.NetworkStream

import mapper.ListMapper

class StreamDownloadLinkListMapper @Inject constructor() : ListMapper<NetworkStream, VideoDetails.VideoDownloadLink> {
    private fun NetworkStream.stripLeadingChar(): String =
        quality.orEmpty().drop(1)

    override fun map(
        input: List<NetworkStream>
    ): List<VideoDetails.VideoDownloadLink> {
        return input.map {
            VideoDetails.VideoDownloadLink(
                quality = it.stripLeadingChar(),
                urls = it.urls.orEmpty(),
                size = it.size.orEmpty()
            )
        }
    }
}
