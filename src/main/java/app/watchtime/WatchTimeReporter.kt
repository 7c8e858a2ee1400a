package app.watchtime

import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import data.WatchTimeRepository

public class WatchTimeReporter(
  private val repository: WatchTimeRepository,
) {
  /**
   * Returns the repository's Result unchanged; nothing is retried or mapped here.
   */
  public suspend fun reportWatchTime(videoUid: String, event: WatchTimeEvent): Result<Unit> {
    return repository.reportWatchTime(videoUid, event)
  }
}
