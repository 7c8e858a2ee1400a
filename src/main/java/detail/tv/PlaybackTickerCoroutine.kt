/*
 * Loops until its coroutine is cancelled, feeding two counters that the player UI reads. While a
 * live stream is playing it adds one to the tick count each second. In every other case it copies
 * the player's position into the seek value every 300 ms.
 */
package detail.tv

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.milliseconds
import ads.player.AdPlayer

/**
 * Counts seconds while a live stream plays; otherwise polls the player position.
 */
internal suspend fun CoroutineScope.playbackTicker(
    isLive: Boolean,
    player: AdPlayer,
    tickValue: MutableLongState,
    seekValue: MutableLongState,
) {
    while (isActive) {
        if (isLive && player.isPlaying) {
            delay(1.seconds)
            tickValue.longValue = tickValue.longValue + 1
        } else {
            delay(300.milliseconds)
            seekValue.longValue = player.currentPosition
        }
    }
}
