/*
 * Fetches the dashboard menu. The devicetype query value is fixed inside the path string, so every
 * call sends the same value.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkProfileMenu
import retrofit2.Response
import retrofit2.http.GET

interface ProfileMenuApiService {

    @GET("user/user/dashboard_menu?devicetype=android")
    suspend fun getProfileMenu(): Response<NetworkProfileMenu>
}
