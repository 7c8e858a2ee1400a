package repository

import channel.mapper.IxsaLorMapper
import channel.mapper.LiveStreamMapper
import com.talbevio.aparat.android.network.features.channel.ChannelApi
import javax.inject.Inject
import models.ChannelPlaylistsResponse
import result.Failure
import result.Result
import result.Success
import stream.LiveStream

/**
 * A channel's home page: its playlists and latest videos as rows; and its live stream.
 */
class ChannelRepository @Inject constructor(
    private val channelApi: ChannelApi,
    private val playlistMapper: IxsaLorMapper,
    private val liveStreamMapper: LiveStreamMapper,
) {
    suspend fun getPlaylists(username: String): Result<ChannelPlaylistsResponse> = try {
        Success(playlistMapper.map(channelApi.getChannelPlaylists(username)))
    } catch (e: Exception) {
        Failure(e)
    }

    suspend fun fetchChannel(username: String): Result<LiveStream> = try {
        Success(liveStreamMapper.map(channelApi.getChannelLiveStream(username)))
    } catch (e: Exception) {
        Failure(e)
    }
}
