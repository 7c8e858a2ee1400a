package app.player.detail

import androidx.annotation.DrawableRes
import app.ui.state.LoadState as ActionLoadState
import com.talbevio.aparat.tv.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * One action of the player's row: its name (the action the row reports when it is clicked), its
 * icon, and whether its request is under way.
 */
data class PlayerControl(
    val name: String,
    @DrawableRes val icon: Int,
    val state: ActionLoadState = ActionLoadState.Normal,
) {
    companion object {
        const val LIKE = "like"

        /** The row as a video starts: seek back, play or pause, seek on, like, settings. */
        val allButtons: ImmutableList<PlayerControl> = persistentListOf(
            PlayerControl("rewind", android.R.drawable.ic_media_rew),
            PlayerControl("play", android.R.drawable.ic_media_pause),
            PlayerControl("forward", android.R.drawable.ic_media_ff),
            PlayerControl(LIKE, R.drawable.not_liked),
            PlayerControl("setting", android.R.drawable.ic_menu_preferences),
        )
    }
}
