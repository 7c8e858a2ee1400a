/*
 * Declares the upload endpoints as Retrofit Call objects rather than suspend functions, so nothing
 * is sent until the caller executes or enqueues each call. The token and video-info requests use
 * base-URL paths and pass the CSRF name and value as headers. The config request uses a base-URL
 * path without them. healthCheck and chunksDone take a full URL from the caller.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkUploadConfigWrapper
import com.talbevio.aparat.android.network.model.NetworkUploadHealth
import com.talbevio.aparat.android.network.model.NetworkUploadTokenRequestBody
import com.talbevio.aparat.android.network.model.NetworkUploadTokenWrapper
import com.talbevio.aparat.android.network.model.NetworkUploadVideoInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface UploadApiService {
    @POST("video/upload/upload_url")
    fun getUploadTokens(
        @Body body:NetworkUploadTokenRequestBody,
        @Header("X-CSRF-NAME") csrfName:String,
        @Header("X-CSRF-VALUE") csrfValue:String,
    ):Call<NetworkUploadTokenWrapper>

    @GET
    fun healthCheck(@Url url:String):Call<NetworkUploadHealth>

    @POST("video/upload/upload/uploadId/{upload_id}")
    fun uploadVideo(
        @Path("upload_id") uploadId:String,
        @Body body:NetworkUploadVideoInfo,
        @Header("X-CSRF-NAME") csrfName:String,
        @Header("X-CSRF-VALUE") csrfValue:String,
    ):Call<Unit>

    /**
     * This call authenticates with an X-Token header instead of the CSRF pair. The caller builds
     * the raw RequestBody it sends.
     */
    @POST
    fun chunksDone(@Url url:String,@Body body: RequestBody,@Header("X-Token") token:String):Call<Unit>

    @GET("video/upload/upload_config")
    fun getUploadConfig(): Call<NetworkUploadConfigWrapper>
}
