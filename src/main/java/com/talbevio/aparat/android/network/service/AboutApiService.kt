/*
 * Declares two Retrofit suspend calls for fixed about-page paths. Each returns the raw Response,
 * so callers check the HTTP status before reading the parsed body.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkAbout
import com.talbevio.aparat.android.network.model.NetworkAboutV2
import retrofit2.Response
import retrofit2.http.GET

interface AboutApiService {

    @GET("user/app/about")
    suspend fun getAbout(): Response<NetworkAbout>

    @GET("user/app/about_v2")
    suspend fun getAboutV2(): Response<NetworkAboutV2>
}
