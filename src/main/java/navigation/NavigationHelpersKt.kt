package navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norbevex.navigation.screen.Screen
import app.player.detail.DetailDestination
import video.MoreItem
import video.Video
import app.videos.VideosListDestination

/**
 * Opens the detail screen at startPosition (0 means the beginning), leaving earlier detail screens
 * on the back stack.
 */
fun NavHostController.navigateToVideoAt(
    video: Video,
    startPosition: Long = 0,
) {
    navigate(
        route = DetailDestination(
            video.id,
            video.title,
            video.streamUrl,
            video.coverUrl,
            video.description,
            video.streamUrl,
            video.channel.id,
            video.isLive,
            video.shareUrl,
            video.channel.name,
            startPosition,
            video.channel.photo,
            video.channel.username,
            video.channel.isVerified,
        ),
    )
}

/**
 * Always starts at position 0 and, unlike navigateToVideoAt, replaces the current detail screen
 * rather than stacking a new one.
 */
fun NavHostController.navigateToVideo(video: Video) {
    navigate(
        route = DetailDestination(
            video.id,
            video.title,
            video.streamUrl,
            video.coverUrl,
            video.description,
            video.streamUrl,
            video.channel.id,
            video.isLive,
            video.shareUrl,
            video.channel.name,
            0L,
            video.channel.photo,
            video.channel.username,
            video.channel.isVerified,
        ),
    ) {
        optionsForVideo()
    }
}

private fun NavOptionsBuilder.optionsForVideo() {
    // Inclusive pop removes the most recent DetailDestination and everything above it before the
    // new one is pushed.
    popUpTo(DetailDestination::class) {
        popUpToVideoInclusive()
    }
}

private fun PopUpToBuilder.popUpToVideoInclusive() {
    inclusive = true
}

fun NavHostController.navigateToMain() {
    // Splash is popped inclusively, so pressing Back on Main never returns to the splash screen.
    navigate(route = Screen.Main) {
        optionsForSplash()
    }
}

private fun NavOptionsBuilder.optionsForSplash() {
    popUpTo(Screen.Splash) {
        popUpToSplashInclusive()
    }
}

private fun PopUpToBuilder.popUpToSplashInclusive() {
    inclusive = true
}

fun NavHostController.navigateToMore(more: MoreItem) {
    // Replaces any open videos list the same way navigateToVideo replaces the detail screen.
    navigate(route = VideosListDestination(more.channelName, more.title, more.url)) {
        optionsForMore()
    }
}

private fun NavOptionsBuilder.optionsForMore() {
    popUpTo(VideosListDestination::class) {
        popUpToMoreInclusive()
    }
}

private fun PopUpToBuilder.popUpToMoreInclusive() {
    inclusive = true
}
