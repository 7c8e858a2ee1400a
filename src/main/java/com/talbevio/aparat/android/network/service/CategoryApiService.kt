/*
 * Fetches the video category list and the home tab layout from two fixed paths. Both return the
 * raw Response for the caller to check.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkCategory
import com.talbevio.aparat.android.network.model.NetworkCategoryDataTab
import retrofit2.Response
import retrofit2.http.GET

interface CategoryApiService {

    @GET("video/category/list")
    suspend fun getCategory(): Response<NetworkCategory>

    @GET("etc/page/home_tabs")
    suspend fun getCategoryTabs(): Response<NetworkCategoryDataTab>
}
