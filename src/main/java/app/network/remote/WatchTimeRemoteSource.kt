/*
 * Posts a watch-time event request to the given URL through WatchTimeApiService; the response is
 * discarded, and any thrown error reaches the caller uncaught.
 */
package app.network.remote

import com.talbevio.aparat.android.network.model.WatchTimeEventRequest
import com.talbevio.aparat.android.network.service.WatchTimeApiService
import javax.inject.Inject

class WatchTimeRemoteSource @Inject constructor(
    private val api: WatchTimeApiService
) {
    suspend fun sendWatchTimeEvents(url: String, request: WatchTimeEventRequest) {
        api.sendWatchTimeEvents(url, request)
    }
}
