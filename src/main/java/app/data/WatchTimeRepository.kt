/*
 * Reports a watch-time event for a video to the remote source, converting the domain event into a
 * request object, logging the outcome with Timber and returning it as Result<Unit>.
 */
package app.data

import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import com.talbevio.aparat.android.network.model.WatchTimeEventRequest
import domain.WatchTimeDataSource
import app.network.remote.WatchTimeRemoteSource
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class WatchTimeRepository @Inject constructor(
    private val dataSource: WatchTimeRemoteSource,
) : WatchTimeDataSource {

    override suspend fun logWatchTime(
        videoHash: String,
        event: WatchTimeEvent,
    ): Result<Unit> {
        // runCatching turns any exception other than CancellationException into Result.failure, so
        // callers get a Result back unless the coroutine is cancelled.
        return runCatching {
            dataSource.sendWatchTimeEvents(videoHash, event.toRequest())
        }.onSuccess {
            Timber.d("Event logged: $event")
        }.onFailure {
            // The rethrow comes before logging, so a cancelled coroutine is never logged as a
            // failed event.
            if (it is CancellationException) throw it
            Timber.e(it, "Failed to log event: $event")
        }
    }

    /**
     * Copies each field across under the same name; a field added to WatchTimeEvent reaches the
     * request only if it is also listed here.
     */
    private fun WatchTimeEvent.toRequest(): WatchTimeEventRequest =
        WatchTimeEventRequest(
            tech = tech,
            speed = speed,
            watchTime = watchTime,
            dropFrames = dropFrames,
            stalledCnt = stalledCnt,
            completed = completed,
            bufferLength = bufferLength,
            isFocusTab = isFocusTab,
            currentState = currentState,
            isAutoQuality = isAutoQuality,
            playerResolution = playerResolution,
            currentPlayerTime = currentPlayerTime,
            trafficSourceDetails = trafficSourceDetails,
        )
}
