package models

import com.talbevio.android.aparat.domain.models.ListContainer

/**
 * A channel's rows of videos, in the order of its home page.
 */
data class ChannelPlaylistsResponse(val containers: List<ListContainer.DataContainer>) {
    companion object {
        fun empty() = ChannelPlaylistsResponse(emptyList())
    }
}
