/*
 * Loads a user's profile home feed by username. It can then fetch more from any full URL the
 * caller passes, which replaces the base URL. Both replies parse into NetworkIxsaLor.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface VitrineApiService {
    @GET("user/user/profilehome/username/{username}")
    suspend fun getVitrinFeeds(@Path("username") username: String): Response<NetworkIxsaLor>

    @GET
    suspend fun getMoreFeeds(@Url url: String): Response<NetworkIxsaLor>
}
