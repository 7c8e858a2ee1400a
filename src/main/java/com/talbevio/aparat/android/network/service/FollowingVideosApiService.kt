/*
 * Loads the first page of followed videos from a fixed path and later pages from a URL the caller
 * passes. Both calls parse into the same list model.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FollowingVideosApiService {
    @GET("user/video/followingvideos")
    suspend fun getFollowingVideos(): Response<NetworkList>

    @GET
    suspend fun getMoreVideos(
        @Url url: String
    ): Response<NetworkList>
}
