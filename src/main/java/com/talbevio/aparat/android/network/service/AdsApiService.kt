/*
 * Fetches discovery ads and fires ad trackers. Both calls take a full URL from the caller, so
 * Retrofit uses that URL instead of building a path from the base URL.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkDiscoveryAd
import com.talbevio.aparat.android.network.model.NetworkDiscoveryAdTrackerResponse
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface AdsApiService {

    @GET
    suspend fun getDiscoveryAds(
        @Url url: String,
    ): Response<List<NetworkDiscoveryAd>>

    /**
     * The tracker payload is read from under a data key. Because failOnNotFound is false, a
     * missing key gives a null body instead of a parse error.
     */
    @GET
    @Wrapped(path = ["data"], failOnNotFound = false)
    suspend fun trackDiscoveryAd(
        @Url url: String,
    ): Response<NetworkDiscoveryAdTrackerResponse>

}
