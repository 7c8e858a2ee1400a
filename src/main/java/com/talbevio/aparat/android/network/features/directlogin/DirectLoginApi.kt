/*
 * Declares the Retrofit endpoints for signing in on a TV-type client. They fetch a verification
 * code, check it, and run a two-step SMS login by phone number and GUID. @Wrapped unwraps the JSON
 * response at the given path, such as data then attributes, before the result is decoded into the
 * return type.
 */
package com.talbevio.aparat.android.network.features.directlogin

import com.talbevio.aparat.android.network.features.directlogin.model.NetworkLoginGUID
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkVerifyCode
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DirectLoginApi {

    @GET("user/Authenticate/get_verify_code?ref_type=tv")
    @Wrapped(path = ["data"])
    suspend fun getVerifyCode(): NetworkVerifyCode

    /**
     * Path values are placed by name, not by order. Because refType comes first and has a default
     * of "tv", callers pass verificationCode as a named argument.
     */
    @GET("user/Authenticate/sync_account_verify/code/{code}/ref_type/{ref_type}")
    @Wrapped(path = ["data", "attributes"])
    suspend fun syncVerify(
        @Path("ref_type") refType: String = "tv",
        @Path("code") verificationCode: String
    ): NetworkSyncVerify

    /**
     * Returning Response lets the caller read the HTTP status and body directly instead of getting
     * only the decoded model.
     */
    @FormUrlEncoded
    @POST("user/Authenticate/direct_login_step1")
    @Wrapped(path = ["data", "attributes"])
    suspend fun sendLoginBySms(
        @Field("account") phoneNumber: String,
        @Field("code") guid: String
    ): Response<NetworkLoginGUID>

    @FormUrlEncoded
    @POST("user/Authenticate/direct_login_step2")
    @Wrapped(path = ["data", "attributes"])
    suspend fun syncVerifyByGuid(
        @Field("code") code: String,
        @Field("guid") guid: String
    ): NetworkLoginGUID

}
