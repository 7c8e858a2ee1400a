/*
 * Declares one suspend GET that fetches download links for a video by hash. The result comes in a
 * Response, so the caller checks success before reading the body.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkVideoDownloadLinksContainer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

public interface VideoDownloadLinksApiService {

    @GET("video/video/offact/videohash/{hash}")
    public suspend fun getVideoDownloadLinks(
        @Path("hash") hash: String,
    ): Response<NetworkVideoDownloadLinksContainer>
}
