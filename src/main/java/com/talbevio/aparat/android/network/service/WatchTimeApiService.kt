/*
 * Posts a WatchTimeEventRequest to a caller-supplied URL. With no Response wrapper, a non-2xx
 * reply surfaces as an exception, and any body is discarded.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.WatchTimeEventRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WatchTimeApiService {

    @POST
    suspend fun sendWatchTimeEvents(
        @Url url:String,
        @Body event: WatchTimeEventRequest
    )
}
