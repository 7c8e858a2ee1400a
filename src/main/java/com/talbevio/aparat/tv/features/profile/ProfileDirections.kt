/*
 * Exposes the profile screen's two navigation actions as argument-free NavDirections built from
 * navigation-graph action IDs, reachable only through the companion.
 */
package com.talbevio.aparat.tv.features.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talbevio.aparat.tv.R

internal abstract class ProfileDirections private constructor() {
  companion object {
    fun toUserInfo(): NavDirections = ActionOnlyNavDirections(R.id.to_user_info)

    fun toProfileDetails(): NavDirections = ActionOnlyNavDirections(R.id.to_profile_details)
  }
}
