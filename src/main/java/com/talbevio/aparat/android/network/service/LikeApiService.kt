/*
 * Makes the like request as a GET to a URL the caller supplies and parses the reply into the like
 * model.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkLike
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface LikeApiService {

    @GET
    suspend fun getLike(
        @Url url: String
    ): Response<NetworkLike>
}
