package app.data.mapper2

import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
import javax.inject.Inject
import mapper.Mapper
import network.mappers.VideoDataMapper

/**
 * A video's playlist with its videos. Missing strings become empty; publish type and follow
 * status map by their position, and "checked" counts as selected only when it is "1" or "yes".
 */
class PlaylistDataMapper @Inject constructor(
    private val videoDataMapper: VideoDataMapper,
) : Mapper<NetworkPlaylist, Playlist> {
    override fun map(input: NetworkPlaylist): Playlist = Playlist(
        id = input.id.orEmpty(),
        uid = input.uid.orEmpty(),
        title = input.title.orEmpty(),
        description = input.description.orEmpty(),
        publishType = Playlist.PublishType.fromOrdinal(input.publishType?.ordinal),
        poster = Poster(small = input.posterSmall.orEmpty(), big = input.posterBig.orEmpty()),
        videos = videoDataMapper.map(input.videos?.data.orEmpty()),
        readableDate = input.readableDate.orEmpty(),
        videosCount = input.videosCount.orEmpty(),
        isSelected = input.isSelected == "1" || input.isSelected == "yes",
        followUrl = input.followUrl.orEmpty(),
        followStatus = Playlist.FollowStatus.fromOrdinal(input.followStatus?.ordinal),
        isYours = input.isYours == true,
    )
}
