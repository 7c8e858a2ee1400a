/*
 * Retrofit service that downloads update configuration from a full URL the caller passes at call
 * time.
 */
package com.melvonex.update.api

import com.melvonex.update.models.NetworkConfig

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun getAppUpdate(@Url url: String): NetworkConfig

    /**
     * Returns the body without conversion, so the caller must close it.
     */
    @GET
    suspend fun getRawAppUpdate(@Url url: String): ResponseBody
}
