/*
 * Pages the explore feed from a separate host using from and count query values. bypassCache is
 * sent as the text true or false.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.MultiNetworkShorts
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ExploreApiService {

    @GET("https://media.example/api/v1/explore")
    suspend fun getExplore(
        @Query("from") from: Int,
        @Query("count") count: Int,
        @Query("bypass_cache") bypassCache: Boolean,
    ): Response<MultiNetworkShorts>

}
