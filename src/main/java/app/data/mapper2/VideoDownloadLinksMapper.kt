/*
 * Unwraps a download-links response and converts its stream list into domain links with the
 * injected list mapper, wrapping them in VideoDownloadLinks.
 */
package app.data.mapper2

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.VideoDownloadLinks
import com.talbevio.aparat.android.network.model.NetworkStream
import com.talbevio.aparat.android.network.model.NetworkVideoDownloadLinksContainer

import mapper.ListMapper
import mapper.Mapper

class VideoDownloadLinksMapper @Inject constructor(
    private val videoDownloadLinksLinksListMapper: ListMapper<NetworkStream, VideoDetails.VideoDownloadLink>
) : Mapper<NetworkVideoDownloadLinksContainer, VideoDownloadLinks> {

    /**
     * videoDownloadLink is never null: a missing container payload or stream list gives an empty
     * list.
     */
    override fun map(input: NetworkVideoDownloadLinksContainer): VideoDownloadLinks {
        val videoDownloadLinks = input.networkVideoDownloadLinks
        return VideoDownloadLinks(
            videoDownloadLink = videoDownloadLinks
                ?.stream
                ?.let { videoDownloadLinksLinksListMapper.map(it) }
                .orEmpty()
        )
    }
}
