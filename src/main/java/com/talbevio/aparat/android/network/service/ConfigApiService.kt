/*
 * Loads remote app configuration for phone or TV builds. The two paths differ only in the device
 * type segment, and the caller's version name fills the last path segment.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApiService {

    @GET("user/app/config/devicetype/android/v/{versionName}")
    suspend fun getConfig(
        @Path("versionName") versionName: String,
    ): Response<NetworkRemoteAppConfig>

    @GET("user/app/config/devicetype/androidtv/v/{versionName}")
    suspend fun getTvConfig(
        @Path("versionName") versionName: String,
    ): Response<NetworkRemoteAppConfig>
}
