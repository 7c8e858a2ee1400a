/*
 * Hosts a Compose channel screen inside a fragment. The navigation arguments become the start
 * destination passed to ChannelNavigation, rendered inside the app's TV theme on a rectangular
 * surface. Login and video clicks from the Compose tree are handed back to the fragment's
 * NavController, so those moves go through the fragment navigation graph.
 */
package com.talbevio.aparat.tv.features.channel.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.tv.material3.Surface
import channel.ChannelComposeFragmentArgs
import channel.ChannelNavigation
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.features.main.compose.MainComposeActions
import app.channel.model.ChannelDestination
import app.ui.theme.AppTvTheme

class ChannelComposeFragment : Fragment() {

    /**
     * Resolved lazily from the fragment's arguments bundle on first access, which happens when the
     * Compose content first reads it.
     */
    private val args by navArgs<ChannelComposeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built from the fragment's context, and its content is composed only once it
        // is attached, after onCreateView returns.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTvTheme {
                    Surface(shape = RectangleShape) {
                        // The five arguments are passed by position, so their order must match the
                        // parameter order of ChannelDestination's constructor.
                        ChannelNavigation(
                            startDestination = ChannelDestination(
                                args.id,
                                args.name,
                                args.photo,
                                args.username,
                                args.isVerified
                            ),
                            onLoginClick = {
                                findNavController().navigate(R.id.directLoginFragment)
                            },
                            onVideoClick = {
                                findNavController().navigate(
                                    MainComposeActions.createVideoAction(
                                        it.id,
                                        it.isLive,
                                        it.channel.username
                                    )
                                )
                            },
                        )
                    }
                }
            }
        }
        return composeView
    }
}
