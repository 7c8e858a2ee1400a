package repository

import channel.mapper.IxsaLorMapper
import com.talbevio.aparat.android.network.features.channel.ChannelApi
import javax.inject.Inject
import models.ChannelPlaylistsResponse
import result.Failure
import result.Result
import result.Success

/**
 * A channel's home page: its playlists and latest videos as rows.
 */
class ChannelRepository @Inject constructor(
    private val channelApi: ChannelApi,
    private val playlistMapper: IxsaLorMapper,
) {
    suspend fun getPlaylists(username: String): Result<ChannelPlaylistsResponse> = try {
        Success(playlistMapper.map(channelApi.getChannelPlaylists(username)))
    } catch (e: Exception) {
        Failure(e)
    }
}
