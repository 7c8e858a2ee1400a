/*
 * Fetches the CSRF name and value pair that the write calls in other services send as headers.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkCsrf
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET

interface CsrfApiService {

    /**
     * failOnNotFound keeps its default here, so parsing throws rather than returning null if
     * data.attributes is missing.
     */
    @GET("etc/page/csrf")
    @Wrapped(path = ["data", "attributes"])
    suspend fun getCsrf(): Response<NetworkCsrf>
}
