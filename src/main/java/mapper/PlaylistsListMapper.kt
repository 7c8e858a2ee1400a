package mapper

import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.aparat.android.network.model.NetworkPlayList

class PlaylistsListMapper : ListMapper<NetworkPlayList, Playlist> {
    override fun map(input: List<NetworkPlayList>): List<Playlist> = input.map {
        Playlist.EMPTY.copy(
            uid = it.uid.orEmpty(),
            publishType = if (it.publishType == NetworkPlayList.PlayListPublishType.PUBLIC) {
                Playlist.PublishType.PUBLIC
            } else {
                Playlist.PublishType.UNKNOWN
            },
        )
    }
}
