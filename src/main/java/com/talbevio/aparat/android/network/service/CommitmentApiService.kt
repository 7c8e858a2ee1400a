/*
 * Checks and accepts an upload commitment. Both calls return a Retrofit Call instead of
 * suspending, so nothing is sent until the caller runs execute or enqueue. Each Call instance can
 * run only once.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkAcceptCommitment
import com.talbevio.aparat.android.network.model.NetworkCommitment
import kotlin.Unit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CommitmentApiService {

    @GET("user/access/check/type/{type}")
    fun getCommitment(
        @Path("type") type: String
    ): Call<NetworkCommitment>

    @POST("video/upload/upload_letter")
    fun acceptCommitment(
        @Body acceptCommitment: NetworkAcceptCommitment,
        @Header("X-CSRF-NAME") csrfName: String,
        @Header("X-CSRF-VALUE") csrfValue: String
    ): Call<Unit>
}
