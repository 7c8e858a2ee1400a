/*
 * Loads profile feeds: bookmarks by playlist id, long videos by username or with no argument, and
 * short posts by user id, for the profile, from bookmarks or most visited. The short-post feeds
 * use absolute URLs on a separate host and page with from and count. The rest use the base URL.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.MultiNetworkShorts
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkSinglePlaylistDataContainer
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ProfileFeedsApiService {

    @GET("video/playlist/one/playlist_id/{playlist_id}")
    suspend fun getBookmarks(
        @Path("playlist_id") playlistId: Long
    ): Response<NetworkSinglePlaylistDataContainer>


    /**
     * Deletion is a GET to a caller-supplied URL. Unit discards the body, so only the status shows
     * whether it worked.
     */
    @GET
    suspend fun deleteVideo(
        @Url url: String
    ): Response<Unit>

    /**
     * Uses the same path and result type as ProfileApiService.getProfileVideos.
     */
    @GET("user/video/list/username/{username}")
    suspend fun getProfileVideos(
        @Path("username") username: String
    ): Response<NetworkList>

    @GET("user/video/videos")
    suspend fun getUserLongs(): Response<NetworkList>

    /**
     * userId is a Long placed in the path, unlike the String user ids in the other services.
     */
    @GET("https://media.example/api/v1/profile/{user_id}/posts")
    suspend fun getShortsByUserId(
        @Path("user_id") userId: Long,
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

    @GET("https://media.example/api/v1/profile/posts")
    suspend fun getUserShorts(
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

    @GET("https://media.example/api/v1/profile/bookmarks")
    suspend fun getShortBookmarks(
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

    @GET("https://media.example/api/v1/posts/most-visited")
    suspend fun getMostVisitedShorts(
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<MultiNetworkShorts>

}
