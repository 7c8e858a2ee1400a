/*
 * Declares one suspend GET that puts the query text into the tags path. The reply is parsed as
 * NetworkUploadTag inside a Response for the caller to check.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkUploadTag
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UploadTagApiService {

    @GET("video/upload/gettags/tag/{query}")
    suspend fun uploadTag(
        @Path("query") query: String
    ): Response<NetworkUploadTag>
}
