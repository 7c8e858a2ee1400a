/*
 * Declares the Retrofit search endpoints. There are two first requests: a plain text search and a
 * mixed search filtered by type and limit. A clips search goes straight to a separate host. Two
 * follow-up calls fetch from a full URL. Every method is suspend and returns Response, so callers
 * must check the status themselves.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.MultiNetworkShorts
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.search.NetworkSearch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApiService {
    @GET("video/video/search/text/{query}")
    suspend fun search(@Path("query") query: String): Response<NetworkList>

    @GET("video/video/search_mix/text/{query}")
    suspend fun searchByType(
        @Path("query") query: String,
        @Query("limit") limit: Int,
        @Query("type") type: String
    ): Response<NetworkSearch>

    @GET("https://clips.example/api/v1/search")
    suspend fun searchShorts(
        @Query("mode") mode: String,
        @Query("input") query: String,
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

    /**
     * The caller passes the whole request URL, and it replaces the base URL. The reply parses into
     * the same model that searchByType uses.
     */
    @GET
    suspend fun getMoreSearch(@Url url: String): Response<NetworkSearch>

    @GET
    suspend fun getMoreList(@Url url: String): Response<NetworkList>

}
