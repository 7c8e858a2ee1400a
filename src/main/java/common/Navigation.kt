package common

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.injection.FragmentDirections
import com.talbevio.aparat.tv.core.model.Open
import com.talbevio.aparat.tv.core.model.Video

/**
 * Opens the video page of [video], the card's detail target, with [navOptions] if given.
 */
fun NavController.navigateToVideoDetails(video: Video, navOptions: NavOptions? = null) {
    val detail = video.clickAction as? Open.Detail ?: return
    navigate(
        FragmentDirections.toPlayback(
            videoId = detail.id,
            isLive = false,
            channelUsername = video.getUsername(),
            playbackArgs = video,
        ),
        navOptions,
    )
}
