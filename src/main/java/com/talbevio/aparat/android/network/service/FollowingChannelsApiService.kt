/*
 * Lists followed channels and changes follow or notification state. The changes go through URLs
 * the caller supplies.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkFollowWrapper
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkNotify
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FollowingChannelsApiService {

    @GET("user/follow/followed")
    suspend fun getFollowingChannels(): Response<NetworkList>

    /**
     * The notify result is read from under data. A missing key makes parsing throw, because
     * failOnNotFound keeps its default.
     */
    @GET
    @Wrapped(path = ["data"])
    suspend fun toggleChannelNotify(
        @Url url: String,
    ): Response<NetworkNotify>

    /**
     * Unlike toggleChannelNotify, this call parses the whole reply into the wrapper, with no
     * unwrapping.
     */
    @GET
    suspend fun followChannel(
        @Url url: String,
    ): Response<NetworkFollowWrapper>
}
