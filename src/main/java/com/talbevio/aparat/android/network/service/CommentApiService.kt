/*
 * Reads, pages, posts, pins and deletes video comments. The first page and the replies come from
 * paths built from the video hash, and the other calls go to URLs the caller supplies. Both write
 * calls carry a CSRF name and value pair as headers.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkComment
import com.talbevio.aparat.android.network.model.NetworkCommentResponse
import com.talbevio.aparat.android.network.model.NetworkVideoPin
import com.serjltt.moshi.adapters.Wrapped
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CommentApiService {

    @GET("video/comment/list/videohash/{videoId}")
    suspend fun getComment(
        @Path("videoId") videoId: String
    ): Response<NetworkComment>

    /**
     * perPage is nullable. When it is null, Retrofit leaves the perpage query parameter out of the
     * URL entirely.
     */
    @GET("video/comment/list_replies/videohash/{videoId}/comment_id/{comment_id}")
    suspend fun getRepliesOfComment(
        @Path("videoId") videoId: String,
        @Path("comment_id") commentId: String,
        @Query("perpage") perPage: Int?
    ): Response<NetworkComment>

    @GET
    suspend fun getMoreComments(
        @Url url: String
    ): Response<NetworkComment>

    /**
     * The converter writes the string map as the request body. The reply is unwrapped from its
     * data key and comes back null if that key is absent.
     */
    @POST("video/comment/reply_v2/videohash/{videoId}")
    @Wrapped(path = ["data"], failOnNotFound = false)
    suspend fun replyToComment(
        @Path("videoId") videoId: String,
        @Body commentBody: Map<String, String>,
        @Header("X-CSRF-NAME") csrfName: String,
        @Header("X-CSRF-VALUE") csrfValue: String
    ): Response<NetworkCommentResponse>

    /**
     * Uses the same CSRF headers and data unwrapping as replyToComment, but the caller builds the
     * whole URL, path included.
     */
    @POST
    @Wrapped(path = ["data"], failOnNotFound = false)
    suspend fun sendComment(
        @Url url: String,
        @Body commentBody: Map<String, String>,
        @Header("X-CSRF-NAME") csrfName: String,
        @Header("X-CSRF-VALUE") csrfValue: String
    ): Response<NetworkCommentResponse>

    /**
     * Pinning is a GET to a URL the caller builds. The pin state is read from under data and is
     * null if that key is missing.
     */
    @GET
    @Wrapped(path = ["data"], failOnNotFound = false)
    suspend fun pinComment(
        @Url url: String
    ): Response<NetworkVideoPin>


    /**
     * Response<Unit> discards any body, so success can be judged only from the HTTP status.
     */
    @GET
    suspend fun deleteComment(
        @Url url: String
    ): Response<Unit>
}
