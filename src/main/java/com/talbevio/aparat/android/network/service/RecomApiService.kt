/*
 * Fetches recommended videos for one video hash from a templated path and returns the raw Response
 * holding the wrapper model.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkVideoWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RecomApiService {

    @GET("video/recom/list/videohash/{videoId}")
    suspend fun getRecom(
        @Path("videoId") videoId: String
    ): Response<NetworkVideoWrapper>
}
