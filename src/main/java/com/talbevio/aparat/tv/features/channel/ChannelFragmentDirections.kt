/*
 * Provides an argument-free navigation action that moves to the channel compose screen.
 */
package com.talbevio.aparat.tv.features.channel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talbevio.aparat.tv.R

abstract class ChannelFragmentDirections {
    companion object {
        fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_to_channelComposeFragment)
    }
}
