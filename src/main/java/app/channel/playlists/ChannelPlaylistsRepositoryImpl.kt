/*
 * Fetches a channel's playlists and writes the outcome into ChannelViewState by handing setState a
 * reducer rather than a finished state, so the caller applies the change to whatever state is
 * current.
 */
package app.channel.playlists

import app.channel.ChannelPlaylistsRepository
import app.channel.ChannelViewState
import dagger.Lazy
import event.Event
import models.ChannelPlaylistsResponse
import result.Failure
import result.Success
import veldavan.PlaylistLoader

class ChannelPlaylistsRepositoryImpl(
  private val getChannelPlaylistsUseCase: Lazy<PlaylistLoader>,
) : ChannelPlaylistsRepository {

  override suspend fun loadPlaylists(
    id: String,
    setState: suspend (ChannelViewState.() -> ChannelViewState) -> Unit,
  ) {
    // The loader is resolved from Lazy here rather than at construction; a result that is neither
    // Success nor Failure leaves the state untouched.
    val result = getChannelPlaylistsUseCase.get().getPlaylists(id)
    if (result is Success) {
      setState(withPlaylists(result.data))
    }
    if (result is Failure) {
      setState(result.error.withError())
    }
  }

  private fun withPlaylists(
    playlists: ChannelPlaylistsResponse,
  ): ChannelViewState.() -> ChannelViewState = {
    copy(playlists = playlists)
  }

  private fun Throwable.withError(): ChannelViewState.() -> ChannelViewState = {
    copy(playlistsExceptionEvent = Event(this@withError))
  }
}
