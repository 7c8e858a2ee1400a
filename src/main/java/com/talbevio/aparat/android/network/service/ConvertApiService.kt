/*
 * Fetches upload conversion criteria and sends a convert command to a separate host. The absolute
 * URLs make Retrofit ignore the configured base URL for both calls.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.ConvertCommandRequest
import com.talbevio.aparat.android.network.model.NetworkConvert
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConvertApiService {

    @GET("https://media.example/api/v1/upload/criteria-and-permission")
    suspend fun getConvertConfiguration(): Response<NetworkConvert>

    /**
     * Response<Any> leaves the body as whatever generic structure the converter produces. Only the
     * status code has a fixed shape.
     */
    @POST("https://media.example/api/v1/upload/convert-command")
    suspend fun convertCommand(
        @Body request: ConvertCommandRequest,
    ): Response<Any>

}
