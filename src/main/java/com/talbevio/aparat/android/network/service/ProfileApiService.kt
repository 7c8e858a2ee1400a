/*
 * Covers profile reads and edits: the profile and its videos, phone, email, password, image and
 * detail changes, follower, income, view and summary statistics, and notification preferences.
 * Most calls are suspend functions returning Response, while getProfile returns a Call the caller
 * must execute or enqueue. The statistics, views and notification calls use absolute URLs on a
 * separate host; the rest use the base URL. otpPhoneNumber posts to a caller-supplied URL and
 * parses the same model as changePhoneNumber.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.ChangeEmailRequest
import com.talbevio.aparat.android.network.model.ChangePasswordRequest
import com.talbevio.aparat.android.network.model.ChangePhoneNumberRequest
import com.talbevio.aparat.android.network.model.NetworkChangePhoneNumber
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkNotificationPreference
import com.talbevio.aparat.android.network.model.NetworkNotificationsRequest
import com.talbevio.aparat.android.network.model.NetworkProfileContainer
import com.talbevio.aparat.android.network.model.OTPPhoneNumberRequest
import com.talbevio.aparat.android.network.model.UpdateProfileDetailsRequest
import com.talbevio.aparat.android.network.model.UpdateProfileImageRequest
import com.talbevio.aparat.android.network.model.statistics.NetworkFollowersChartResponse
import com.talbevio.aparat.android.network.model.statistics.NetworkIncomeChart
import com.talbevio.aparat.android.network.model.statistics.NetworkProfileStatistics
import com.talbevio.aparat.android.network.model.statistics.NetworkViewsChart
import kotlin.Unit
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ProfileApiService {

    /**
     * No request is made until execute or enqueue runs. Each Call runs only once, so a repeated
     * load needs a clone or a new call.
     */
    @GET("user/user/information/username/{username}")
    fun getProfile(
        @Path("username") username: String
    ): Call<NetworkProfileContainer>

    @GET("user/video/list/username/{username}")
    suspend fun getProfileVideos(
        @Path("username") username: String
    ): Response<NetworkList>

    @POST("user/profile/change_mobile_step_1")
    suspend fun changePhoneNumber(@Body request: ChangePhoneNumberRequest): Response<NetworkChangePhoneNumber>

    @POST
    suspend fun otpPhoneNumber(
        @Url link: String,
        @Body request: OTPPhoneNumberRequest,
    ): Response<NetworkChangePhoneNumber>

    /**
     * This and the other Unit-typed edit calls discard any reply body. Success is read only from
     * the HTTP status.
     */
    @POST("user/profile/change_email")
    suspend fun changeEmail(@Body request: ChangeEmailRequest): Response<Unit>

    @POST("user/user/profile_update_password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<Unit>

    @POST("user/profile/setting_update")
    suspend fun updateProfileImage(@Body request: UpdateProfileImageRequest): Response<Unit>

    @POST("user/profile/update")
    suspend fun updateProfileDetails(@Body request: UpdateProfileDetailsRequest): Response<Unit>

    /**
     * The timeframe is a path segment here and in the income chart, but a query value in the
     * statistics and views calls below. The same string is therefore sent two ways.
     */
    @GET("user/dashboard/stat_chart/day/{recent_timeframe}")
    suspend fun getFollowersChart(
        @Path("recent_timeframe") recentTimeFrame: String,
    ): Response<NetworkFollowersChartResponse>

    @GET("user/payment/report_income_short/filter/{recent_timeframe}")
    suspend fun getIncomeChart(
        @Path("recent_timeframe") recentTimeFrame: String,
    ): Response<NetworkIncomeChart>

    @GET("https://media.example/api/v1/profile/statistics")
    suspend fun getStatistics(
        @Query("recent_timeframe") recentTimeFrame: String,
    ): Response<NetworkProfileStatistics>

    @GET("https://media.example/api/v1/profile/views/chart")
    suspend fun getViewsChart(
        @Query("recent_timeframe") recentTimeFrame: String,
    ): Response<NetworkViewsChart>

    /**
     * The path parameter is named device_id here but udid in setNotifications. Both fill the same
     * final segment of the same path.
     */
    @GET("https://media.example/api/v1/notifications/preferences/{device_id}")
    suspend fun getNotifications(
        @Path("device_id") deviceId: String,
    ): Response<NetworkNotificationPreference>

    /**
     * Retrofit appends the Boolean query values as true or false in parameter order: like, share,
     * comment, like_comment, reply_comment. The request object becomes the body, and its position
     * among the query parameters does not change the URL.
     */
    @POST("https://media.example/api/v1/notifications/preferences/{udid}")
    suspend fun setNotifications(
        @Path("udid") udid: String,
        @Query("like") like: Boolean,
        @Query("share") share: Boolean,
        @Query("comment") comment: Boolean,
        @Body request: NetworkNotificationsRequest,
        @Query("like_comment") likeComment: Boolean,
        @Query("reply_comment") replyComment: Boolean,
    ): Response<Unit>
}
