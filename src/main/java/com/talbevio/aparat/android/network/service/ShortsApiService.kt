/*
 * Declares the clips post endpoints: feed and explore lists, per-post statistics, create, edit,
 * delete, likes, bookmarks, reports and cover upload. Every URL is absolute on one host, so these
 * calls bypass the Retrofit base URL. The list calls page with from and count and parse into
 * MultiNetworkShorts. Every method is suspend and returns Response, so HTTP failures arrive as
 * values. Several declare Response<Any>, which gives the body no typed model.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.MultiNetworkShorts
import com.talbevio.aparat.android.network.model.NetworkEditShortRequest
import com.talbevio.aparat.android.network.model.NetworkShortConfigs
import com.talbevio.aparat.android.network.model.RecommendationSourceBody
import com.talbevio.aparat.android.network.model.ShortPostRequest
import com.talbevio.aparat.android.network.model.statistics.NetworkShortWatchTime
import com.talbevio.aparat.android.network.model.statistics.NetworkViewsChart
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Path
import retrofit2.http.Part
import retrofit2.http.Query

interface ShortsApiService {

    @GET("https://clips.example/api/v1/explore/{postId}")
    suspend fun getShortsById(
        @Path("postId") postId: Long,
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

    @GET("https://clips.example/api/v1/posts/{post_id}/watch-stats")
    suspend fun getShortWatchTime(
      @Path("post_id") postId:Long
    ):Response<NetworkShortWatchTime>

    /**
     * This call sends a RecommendationSourceBody along with the signal, and like does the same.
     * Unlike, bookmark, unbookmark and report send no body.
     */
    @POST("https://clips.example/api/v1/posts/{post_id}/not-interested")
    suspend fun notInterested(
        @Path("post_id") postId: Long,
        @Body recommendationSourceBody: RecommendationSourceBody
    ):Response<Unit>

    @GET("https://clips.example/api/v1/configs")
    suspend fun getConfigs():Response<NetworkShortConfigs>

    @DELETE("https://clips.example/api/v1/posts/{postId}")
    suspend fun delete(@Path("postId") id: Long): Response<Unit>

    @PATCH("https://clips.example/api/v1/posts/{postId}")
    suspend fun edit(
        @Path("postId") id: Long,
        @Body networkEditShortRequest: NetworkEditShortRequest
    ): Response<Unit>

    @GET("https://clips.example/api/v1/posts/{id}")
    suspend fun getPostById(@Path("id") id:Long):Response<Any>

    @POST("https://clips.example/api/v1/posts")
    suspend fun posts(
        @Body shortPostRequest: ShortPostRequest
    ): Response<Any>

    /**
     * recentTimeFrame is sent as a free string. No enum or check here limits its value.
     */
    @GET("https://clips.example/api/v1/posts/{post_id}/details/views/chart")
    suspend fun getViewsChart(
      @Path("post_id") postId: Long,
        @Query("recent_timeframe") recentTimeFrame:String,
    ):Response<NetworkViewsChart>

    @GET("https://clips.example/api/v1/posts/{post_id}/like/users")
    suspend fun getLikes(
        @Path("post_id") postId: Long,
        @Query("from") from:Int,
        @Query("count") count:Int,
    ):Response<Any>

    @Multipart
    @POST("https://clips.example/api/v1/upload/cover")
    suspend fun uploadCover(
        @Part cover:MultipartBody.Part
    ):Response<Any>

    /**
     * Retrofit converts bypassCache to the query value true or false.
     */
    @GET("https://clips.example/api/v1/feed")
    suspend fun getShorts(
        @Query("from") from: Int,
        @Query("count") count: Int,
        @Query("bypass_cache") bypassCache: Boolean
    ): Response<MultiNetworkShorts>
    @POST("https://clips.example/api/v1/posts/{postId}/like")
    suspend fun like(
        @Path("postId") id: Long,
        @Body recommendationSourceBody: RecommendationSourceBody
    ): Response<Unit>

    /**
     * Unlike, unbookmark and delete use DELETE on their own paths, while like and bookmark use
     * POST.
     */
    @DELETE("https://clips.example/api/v1/posts/{postId}/unlike")
    suspend fun unlike(@Path("postId") id: Long) :Response<Unit>

    @DELETE("https://clips.example/api/v1/posts/{postId}/unbookmark")
    suspend fun unBookmark(@Path("postId") id: Long) : Response<Unit>

    @POST("https://clips.example/api/v1/posts/{postId}/bookmark")
    suspend fun bookmark(@Path("postId") id: Long) : Response<Unit>

    @POST("https://clips.example/api/v1/posts/{id}/report")
    suspend fun report(@Path("id") id: Long) : Response<Unit>

}
