/*
 * Declares one suspend endpoint that posts a ShortContactsRequest to the clips contact-syncing
 * search URL. The reply is parsed as NetworkShortContacts inside a Response.
 */
package com.talbevio.aparat.android.network.service

import com.talbevio.aparat.android.network.model.NetworkShortContacts
import com.talbevio.aparat.android.network.model.ShortContactsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShortsContactsService {

    @POST("https://clips.example/api/v1/search/contact-syncing")
    suspend fun contactSync(@Body request:ShortContactsRequest):Response<NetworkShortContacts>
}
