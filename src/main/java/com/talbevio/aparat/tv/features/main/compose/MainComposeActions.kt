package com.talbevio.aparat.tv.features.main.compose

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.injection.FragmentDirections
import com.talbevio.aparat.tv.R

/**
 * The fragment graph's actions out of the Compose screens: back to the main screen, to a video's
 * playback and to a channel.
 */
object MainComposeActions {
    fun createDefaultAction(): NavDirections = ActionOnlyNavDirections(R.id.to_main)

    fun createVideoAction(videoId: String, isLive: Boolean, channelUsername: String): NavDirections =
        FragmentDirections.toPlayback(videoId, isLive, channelUsername, null)

    fun actionFragmentMainComposeToFragmentMainGraph(
        id: String,
        name: String,
        photo: String,
        username: String,
        isVerified: Boolean,
    ): NavDirections = FragmentDirections.toComposeChannel(id, name, photo, username, isVerified)
}
