/*
 * Talks to a separate host for the messenger inbox, notifications and post sharing. The absolute
 * URLs bypass the base URL. The inbox and notifications are paged with from and count query
 * values.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkMessagesInbox
import com.talbevio.aparat.android.network.model.NetworkNotifications
import com.talbevio.aparat.android.network.model.ShareShortRequest
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessengerApiService {
    @GET("https://media.example/api/v1/messenger/users")
    suspend fun getMessagesInbox(
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<NetworkMessagesInbox>

    @GET("https://media.example/api/v1/notifications")
    suspend fun getNotifications(
        @Query("from") from: Int,
        @Query("count") count: Int,
    ): Response<NetworkNotifications>

    /**
     * The Long post id fills the path, and the share request is written as the body. The Unit
     * response discards any reply body, so only the status shows success.
     */
    @POST("https://media.example/api/v1/posts/{post_id}/share")
    suspend fun share(
        @Path("post_id") postId: Long,
        @Body body: ShareShortRequest
    ): Response<Unit>
}
