/*
 * Turns a channel playlists network response into a ChannelPlaylistsResponse, keeping only the
 * containers that match a known playlist. mapPlaylist returns the empty response when the input or
 * its data is null. Otherwise the containers are filtered against an id list built from that same
 * container list, and the survivors go to ListContainerMapper. If nothing matches, only containers
 * with id "other_video" are kept.
 */
package channel.mapper

import javax.inject.Inject
import mapper.Mapper
import com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer
import com.talbevio.android.aparat.domain.models.ListContainer
import models.ChannelPlaylistsResponse

/**
 * This fixed id is added to every id list, so a container with this id always passes the filter.
 */
private const val AllPlaylist: String = "last_videos"

class IxsaLorMapper @Inject constructor(
  private val listContainerDataMapper: ListContainerMapper,
) : Mapper<NetworkIxsaLor?, ChannelPlaylistsResponse> {
  private fun List<NetworkIxsaLor.DataContainer>.filterOtherVideos(): List<NetworkIxsaLor.DataContainer> = filter { it.id == "other_video" }

  private fun List<NetworkIxsaLor.DataContainer>.filterMatchingPlaylistItems(): List<NetworkIxsaLor.DataContainer> {
    val playlistIds = this.collectPlaylistIds()
    // A null container id becomes the string "null" here, so such a container matches only if that
    // string is in the list.
    val matchingPlaylists = filter { container ->
      playlistIds.contains(container.id.toString())
    }
    // Example: ids [L (first container, LIVE), p1, other_video] with playlist ids [p1] give the
    // list [L, p1, last_videos], which keeps L and p1. With playlist ids [x] and a first container
    // that is not live, nothing matches, so only other_video is kept.
    return matchingPlaylists.ifEmpty { filterOtherVideos() }
  }

  private fun List<NetworkIxsaLor.DataContainer>?.collectPlaylistIds(): List<String> {
    val playlists = this
    // Only the first container that carries a playlist contributes playlist ids.
    val playlistResult = playlists
      ?.firstOrNull { it.playlist != null }
      ?.playlist
      ?.playlists
    // Only the very first container is checked for being live, and its id is kept only when it is
    // non-null.
    val liveIds = playlists
      ?.firstOrNull()
      ?.takeIf { container ->
        container.outputType == NetworkList.DataContainer.OutputType.LIVE
      }
      ?.id
      ?.let { id -> listOf(id) }
      .orEmpty()
    val allIds = playlistResult
      ?.mapNotNull(NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist::id)
      .orEmpty()
    return liveIds + allIds + AllPlaylist
  }

  private fun mapContainers(containers: List<NetworkIxsaLor.DataContainer>): List<ListContainer.DataContainer> {
    val filteredContainers = containers.filterMatchingPlaylistItems()
    return listContainerDataMapper.map(filteredContainers)
  }

  fun mapPlaylist(playlist: NetworkIxsaLor?): ChannelPlaylistsResponse {
    return playlist?.data?.let { containers ->
      ChannelPlaylistsResponse(mapContainers(containers))
    } ?: ChannelPlaylistsResponse.empty()
  }

  override fun map(input: NetworkIxsaLor?): ChannelPlaylistsResponse = mapPlaylist(input)

  companion object
}
