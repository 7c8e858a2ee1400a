/*
 * Declares the comment endpoints for clips posts. All of them use absolute URLs on one host, so
 * the Retrofit base URL plays no part. Top-level comments are listed with a scrolling id, and
 * replies page with from and count. Adding a comment or reply posts a NetworkAddCommentRequest,
 * while like, unlike, delete, pin and report act on ids only. Every method is suspend and returns
 * Response, so non-2xx replies come back as values the caller must inspect.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkAddCommentRequest
import com.talbevio.aparat.android.network.model.NetworkRepliesOfComment
import com.talbevio.aparat.android.network.model.NetworkShortComments
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortCommentsApiService {

    /**
     * The scroll cursor goes in the query string under the key x-scrolling-id, not as a request
     * header.
     */
    @GET("https://clips.example/api/v1/posts/{postId}/comments")
    suspend fun getShortComments(
        @Path("postId") postId: Long,
        @Query("x-scrolling-id") scrollingId: String,
    ): Response<NetworkShortComments>

    @GET("https://clips.example/api/v1/posts/{postId}/comments/{commentId}/replies")
    suspend fun getRepliesOfComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<NetworkRepliesOfComment>

    @POST("https://clips.example/api/v1/posts/{postId}/comments")
    suspend fun addComment(
        @Path("postId") postId: Long,
        @Body body: NetworkAddCommentRequest,
    ): Response<Any>

    @POST("https://clips.example/api/v1/posts/{postId}/comments/{commentId}/replies")
    suspend fun replyToComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
        @Body body: NetworkAddCommentRequest,
    ): Response<Any>

    @POST("https://clips.example/api/v1/posts/{postId}/comments/{commentId}/like")
    suspend fun likeComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<Unit>

    /**
     * Unlike does not send DELETE to the like path. It sends DELETE to a separate unlike path.
     */
    @DELETE("https://clips.example/api/v1/posts/{postId}/comments/{commentId}/unlike")
    suspend fun unlikeComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<Unit>

    /**
     * Reporting needs only the comment id. Unlike the other comment calls, this path carries no
     * post id.
     */
    @POST("https://clips.example/api/v1/comments/{commentId}/report")
    suspend fun reportComment(
        @Path("commentId") commentId: Long,
    ): Response<Unit>

    @DELETE("https://clips.example/api/v1/posts/{postId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long,
    ): Response<Unit>

    @PUT("https://clips.example/api/v1/posts/{postId}/comments/{commentId}/pin")
    suspend fun pinComment(
        @Path("postId") postId: Long,
        @Path("commentId") commentId: Long
    ):Response<Unit>
}
