/*
 * Declares one suspend request for a video's details, keyed by the hash in the path.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkVideoDetailsContainer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoDetailsApiService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null syncBanner or
     * playlistId is simply not sent. isDiscovery is always sent as true or false.
     */
    @GET("video/video/show/videohash/{hash}")
    suspend fun getVideoDetails(
        @Path("hash") hash: String,
        @Query("syncbaner") syncBanner: Int?,
        @Query("playlist") playlistId: Int?,
        @Query("isDiscovery") isDiscovery: Boolean,
    ): Response<NetworkVideoDetailsContainer>
}
