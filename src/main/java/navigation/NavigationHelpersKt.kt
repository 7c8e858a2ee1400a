/*
 * Provides NavHostController extensions that build typed routes and navigate to them. Some of them
 * pop the back stack first, inclusively, so the new entry replaces an older one of the same kind
 * instead of stacking on top of it. The detail helpers copy video and channel fields into a
 * DetailDestination. The main helper clears the splash entry, and the list helper replaces any
 * earlier videos list.
 */
package navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norbevex.navigation.screen.Screen
import app.player.detail.DetailDestination
import app.video.Video
import app.videos.VideosListDestination

/**
 * Pushes a new detail entry without popping anything, so repeated calls stack detail screens;
 * playback starts at startPosition, which defaults to 0.
 */
fun NavHostController.navigateToDetail(
    video: Video,
    startPosition: Long = 0,
) {
    navigate(
        route = DetailDestination(
            video.id,
            video.title,
            video.hls,
            video.bigImage,
            video.description,
            video.hls,
            video.channel.id,
            video.isLive,
            video.releaseDate,
            video.channel.name,
            startPosition,
            video.channel.photo,
            video.channel.username,
            video.channel.isVerified,
        ),
    )
}

/**
 * Always starts at position 0 and, unlike navigateToDetail, replaces the current detail screen
 * rather than stacking a new one.
 */
fun NavHostController.navigateToDetailByPopBack(video: Video) {
    navigate(
        route = DetailDestination(
            video.id,
            video.title,
            video.hls,
            video.bigImage,
            video.description,
            video.hls,
            video.channel.id,
            video.isLive,
            video.releaseDate,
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
    // Pops back to the most recent DetailDestination entry whatever its arguments. Because the pop
    // is inclusive, that entry is removed too: a stack of Main, Detail(A) becomes Main, Detail(B).
    popUpTo(DetailDestination::class) {
        popUpToVideoInclusive()
    }
}

private fun PopUpToBuilder.popUpToVideoInclusive() {
    inclusive = true
}

fun NavHostController.navigateToMain() {
    // Popping Splash inclusively leaves the stack as just Main, so pressing back from Main cannot
    // return to the splash screen.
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

fun NavHostController.navigateToMoreList(more: VideosListDestination) {
    // Replaces any open videos list the same way navigateToDetailByPopBack replaces the detail screen.
    navigate(route = more) {
        optionsForMore()
    }
}

private fun NavOptionsBuilder.optionsForMore() {
    // Matches VideosListDestination by class, so an open list is replaced whatever its arguments.
    popUpTo(VideosListDestination::class) {
        popUpToMoreInclusive()
    }
}

private fun PopUpToBuilder.popUpToMoreInclusive() {
    inclusive = true
}
