/*
 * Reads and changes playlists: a user's playlists, the playlists for a video, adding a video, and
 * toggling watch-later or follow state. Every call unwraps its result from a data key. Since
 * failOnNotFound keeps its default, a missing key makes parsing throw instead of giving null.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.AddToPlaylistBody
import com.talbevio.aparat.android.network.model.NetworkAddToPlaylistResult
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer
import com.talbevio.aparat.android.network.model.NetworkPlaylistFollowResult
import com.talbevio.aparat.android.network.model.NetworkWatchLaterPlaylist
import com.serjltt.moshi.adapters.FirstElement
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PlaylistApiService {

    /**
     * The data value must be a JSON array. FirstElement keeps only its first item as the
     * container, so any further items are dropped.
     */
    @GET("video/playlist/list2/userid/{userId}/username/{username}")
    @FirstElement
    @Wrapped(path = ["data"])
    suspend fun getUserPlaylists(
        @Path("userId") userId: String,
        @Path("username") username: String
    ): Response<NetworkPlaylistDataContainer>

    /**
     * Here data holds the list of playlists directly, decoded as the nested playlist type without
     * any container.
     */
    @GET
    @Wrapped(path = ["data"])
    suspend fun getVideoPlaylists(
        @Url url: String
    ): Response<List<NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist>>

    /**
     * uid fills the videohash path segment. The converter writes the body object as the request
     * payload.
     */
    @POST("video/playlist/add_group_playlist/videohash/{uid}")
    @Wrapped(path = ["data"])
    suspend fun addVideoToPlaylists(
        @Path("uid") uid: String,
        @Body body: AddToPlaylistBody
    ): Response<NetworkAddToPlaylistResult>

    @GET
    @Wrapped(path = ["data"])
    suspend fun toggleWatchLaterPlaylist(
        @Url url: String,
    ): Response<NetworkWatchLaterPlaylist>

    @GET
    @Wrapped(path = ["data"])
    suspend fun toggleIsPlaylistFollowed(
        @Url url: String
    ): Response<NetworkPlaylistFollowResult>
}
