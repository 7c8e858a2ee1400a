/*
 * Passes a video's watch-time event straight to the repository and returns the repository's Result
 * unchanged.
 */
package app.watchtime

import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import app.data.WatchTimeRepository
import javax.inject.Inject

public class WatchTimeReporter @Inject constructor(
  private val repository: WatchTimeRepository,
) {
  public suspend fun reportWatchTime(videoUid: String, event: WatchTimeEvent): Result<Unit> {
    return repository.logWatchTime(videoUid, event)
  }
}
