/*
 * Wraps a list of download links; its EMPTY has no entries, unlike VideoDetails.EMPTY's one-entry
 * list.
 */
package com.talbevio.android.aparat.domain.models

import com.talbevio.android.aparat.domain.models.VideoDetails.VideoDownloadLink

data class VideoDownloadLinks(
    val videoDownloadLink: List<VideoDownloadLink>
) {
    companion object {
        val EMPTY = VideoDownloadLinks(videoDownloadLink = emptyList())
    }
}
