/*
 * Declares two lookups. searchByText puts the text into a path relative to the base URL, while
 * searchByUser calls the clips host with input, count and from as query parameters. Both return
 * Response<Any>.
 */
package com.talbevio.aparat.android.network.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortsSearchApiService {

    @GET("video/video/suggest_text/text/{text}")
    suspend fun searchByText(
        @Path("text") text: String
    ): Response<Any>

    @GET("https://clips.example/api/v1/search/user")
    suspend fun searchByUser(
        @Query("input") query:String,
        @Query("count") count:Int,
        @Query("from") from:Int
    ):Response<Any>
}
