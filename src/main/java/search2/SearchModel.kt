/*
 * Pairs a search channel with its videos, both defaulting to empty instances.
 */
package search2

import com.talbevio.android.aparat.domain.models.ListVideo

data class SearchModel(
    val channel: SearchChannel = SearchChannel.EMPTY,
    val videos: ListVideo = ListVideo.empty
)
