package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkPlayList
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PlaylistsApiService {

    /**
     * data must hold a JSON array, and each element becomes a NetworkPlayList.
     */
    @GET("video/playlist/list/userid/{userId}")
    @Wrapped(path = ["data"])
    suspend fun getPlaylists(
        @Path("userId") userId: String
    ): Response<List<NetworkPlayList>>
}
