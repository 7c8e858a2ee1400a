/*
 * Fetches follower data for several users in one GET. ids is a single string substituted into the
 * path, so the caller joins the user ids beforehand.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkUpdatedFollowers
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UpdatedFollowersApiService {
    @GET("user/follow/list_followers_by_users/user_ids/{ids}")
    suspend fun getUpdatedFollowersByIds(@Path("ids") ids:String):Response<NetworkUpdatedFollowers>
}
