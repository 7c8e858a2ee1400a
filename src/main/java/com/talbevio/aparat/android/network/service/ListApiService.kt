/*
 * Fetches video lists by category id, tag id or slug, each as a first page from a templated path.
 * Later pages come from a URL the caller supplies. The category and slug paths fix their tagid
 * segment inside the path string, so only the caller's value varies.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ListApiService {

    @GET("video/video/list/tagid/1/type/cat/catid/{catId}")
    suspend fun getListByCategory(
        @Path("catId") categoryId: String
    ): Response<NetworkList>

    @GET("video/video/list/tagid/{tagId}")
    suspend fun getList(
        @Path("tagId") tagId: String
    ): Response<NetworkList>

    @GET("video/video/list/tagid/51/slug/{slug}")
    suspend fun getListBySlug(
        @Path("slug") slug: String
    ): Response<NetworkList>

    @GET
    suspend fun getMoreList(
        @Url url: String
    ): Response<NetworkList>
}
