/*
 * Reports videos and comments. Both video reports post to the same path with CSRF name and value
 * headers, one with a reason fixed in the query string and one with a request body. Comment
 * reports are a GET to a caller-supplied URL with no CSRF headers.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkReport
import com.talbevio.aparat.android.network.model.NetworkReportVideo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ReportApiService {

    /**
     * The reason query value is part of the path string, so this call cannot send any other
     * reason.
     */
    @POST("video/video/report/videohash/{videoId}?reason=23")
    suspend fun reportVideo(
        @Path("videoId") videoId: String,
        @Header("X-CSRF-NAME") csrfName: String,
        @Header("X-CSRF-VALUE") csrfValue: String
    ): Response<NetworkReport>

    @POST("video/video/report/videohash/{videoId}")
    suspend fun reportVideoByBody(
        @Path("videoId") videoId: String,
        @Body body: NetworkReportVideo,
        @Header("X-CSRF-NAME") csrfName: String,
        @Header("X-CSRF-VALUE") csrfValue: String,
    ): Response<NetworkReport>

    @GET
    suspend fun reportComment(
        @Url reportLink: String
    ): Response<NetworkReport>
}
