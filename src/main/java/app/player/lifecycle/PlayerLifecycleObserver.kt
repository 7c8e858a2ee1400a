package app.player.lifecycle

import ads.player.AdPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pauses the player while its screen is paused and plays it again when the screen resumes.
 */
class PlayerLifecycleObserver(private val player: AdPlayer) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        player.setPlayWhenReady(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        player.setPlayWhenReady(true)
    }
}
