/*
 * Re-shares through a GET to a caller-supplied URL and discards the body, so only the HTTP status
 * matters.
 */
package com.talbevio.aparat.android.network.service

import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ReShareApiService {
    @GET
    suspend fun share(
        @Url url: String,
    ): Response<Unit>
}
