package com.talbevio.aparat.tv.features.main.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.tv.material3.Surface
import app.navigation.AppNavigation
import app.ui.theme.AppTvTheme
import com.talbevio.aparat.tv.R

/**
 * The fragment graph's start destination: the app's Compose navigation, from the splash to the
 * main screen with its drawer. Login, search, profile and channels open as fragments.
 */
class MainComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTvTheme {
                    Surface(shape = RectangleShape) {
                        AppNavigation.appNavigation(
                            onLoginClick = {
                                findNavController().navigate(R.id.directLoginFragment, bundleOf("arg_is_from_menu" to true))
                            },
                            onSearchClick = { findNavController().navigate(R.id.searchFragment) },
                            onProfileClick = { findNavController().navigate(R.id.tvProfileFragment) },
                            onChannelClick = {
                                findNavController().navigate(
                                    MainComposeActions.actionFragmentMainComposeToFragmentMainGraph(
                                        it.channelId,
                                        it.name,
                                        it.photoUrl,
                                        it.username,
                                        it.verified
                                    )
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
