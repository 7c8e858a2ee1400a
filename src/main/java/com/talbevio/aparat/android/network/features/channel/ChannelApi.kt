/*
 * Retrofit interface for channel requests, with the username substituted into both paths. The
 * first path is resolved against the client's base URL; the second is an absolute URL that
 * Retrofit uses as given.
 */
package com.talbevio.aparat.android.network.features.channel

import com.talbevio.aparat.android.network.features.channel.model.NetworkChannelLiveStream
import com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor
import retrofit2.http.GET
import retrofit2.http.Path

interface ChannelApi {

    @GET("user/user/profilehome/username/{username}")
    suspend fun getChannelPlaylists(
        @Path("username") username: String,
    ): NetworkIxsaLor

    /**
     * Absolute URL, so changing the client's base URL does not move this call.
     */
    @GET("https://www.video-platform.example/api/fa/v2/Live/LiveStream/show/username/{username}")
    suspend fun getChannelLiveStream(
        @Path("username") username: String,
    ): NetworkChannelLiveStream
}
