/*
 * Hosts a Compose playback flow inside a navigation Fragment. Arguments from the nav graph fill
 * the first detail screen, and two callbacks send back presses and channel clicks through the
 * Fragment's navigation controller. Both callbacks find that controller from the ComposeView only
 * when they run, so the view must still be attached by then.
 */
package com.talbevio.aparat.tv.features.playback.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.tv.material3.Surface
import com.talbevio.aparat.tv.features.main.compose.MainComposeActions
import app.player.detail.DetailDestination
import playback.compose.PlaybackComposeFragmentArgs
import playback.compose.PlaybackNavigation
import app.ui.theme.AppTvTheme

class PlaybackComposeFragment : Fragment() {

    /**
     * Holds the navigation arguments, parsed lazily from the fragment's arguments on first access.
     */
    private val viewModel: PlaybackComposeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built in code rather than inflated, and the callbacks below find the
        // navigation controller through this same instance.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTvTheme {
                Surface(shape = RectangleShape) {
                    // The start detail screen takes values from the arguments where they exist; a
                    // missing title, cover, channel name or photo becomes an empty string, and a
                    // missing official flag becomes false. hls, description, url, channelId and
                    // uploadDate are always empty here, and playback starts at position 0. A
                    // channel click opens the main graph with the clicked channel's id, name,
                    // photo, username and verified flag.
                    PlaybackNavigation(
                        onBackPress = {
                            val navController = Navigation.findNavController(composeView)
                            try {
                                // Inclusive pop removes the detail route itself, leaving whatever
                                // screen sits below it.
                                navController.popBackStack<DetailDestination>(inclusive = true)
                            } catch (e: IllegalArgumentException) {
                                // The detail route is not part of the navigation graph
                                navController.navigateUp()
                            }
                        }, startDestination = DetailDestination(
                            id = viewModel.videoId,
                            title = viewModel.playbackArgs?.title?.persian ?: "",
                            hls = "",
                            cover = viewModel.playbackArgs?.coverArt?.bigImage?.url ?: "",
                            description = "",
                            url = "",
                            channelId = "",
                            isLive = viewModel.isLive,
                            uploadDate = "",
                            channelName = viewModel.playbackArgs?.getChannelName() ?: "",
                            playerPosition = 0L,
                            channelPhoto = viewModel.playbackArgs?.getImageUrl() ?: "",
                            channelUsername = viewModel.channelUsername,
                            channelIsVerified = viewModel.playbackArgs?.isOfficial() ?: false,
                            ),
                        onChannelClick = { channelArgs ->
                            Navigation.findNavController(composeView).navigate(
                                MainComposeActions
                                    .actionFragmentMainComposeToFragmentMainGraph(
                                        channelArgs.channelId,
                                        channelArgs.name,
                                        channelArgs.photoUrl,
                                        channelArgs.username,
                                        channelArgs.verified
                                    )
                            )
                        }
                    )
                }
            }
        }

        return composeView
    }
}
