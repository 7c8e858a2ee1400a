package com.melvonex.update.api

import com.melvonex.update.models.NetworkConfig

import dd.E_2

import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun getAppUpdate(@Url url: String): NetworkConfig

    @GET
    suspend fun getRawAppUpdate(@Url url: String): E_2
}
