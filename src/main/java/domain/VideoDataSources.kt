package domain

import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import kotlinx.coroutines.flow.Flow

/** A video's details, fetched anew on each collection. */
interface VideoDetailsDataSource {
    fun observeVideoDetails(videoHash: String, extraInfo: Int?, flag: Boolean): Flow<Result<VideoDetails>>
}

/** Sends one watch-time report to a video's stat address. */
interface WatchTimeDataSource {
    suspend fun logWatchTime(videoHash: String, event: WatchTimeEvent): Result<Unit>
}
