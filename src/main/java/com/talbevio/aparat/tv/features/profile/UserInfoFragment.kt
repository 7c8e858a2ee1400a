/*
 * Shows read-only account details as a leanback guided step. The header title comes from the User
 * object, while the rows come from the profile emitted by a fragment-scoped ProfileViewModel. Each
 * profile with a non-empty username rebuilds every row and reloads the circular avatar into the
 * header icon.
 */
package com.talbevio.aparat.tv.features.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import app.profile.ProfileViewModel
import app.profile.ProfileViewState
import base.BaseGuidedStepFragment
import coil.load
import coil.transform.CircleCropTransformation
import com.talbevio.aparat.tv.R
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.auth.models.User
import dagger.hilt.android.AndroidEntryPoint
import extensions.prepareGuidedStep

@AndroidEntryPoint
class UserInfoFragment : BaseGuidedStepFragment() {

    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The name is used when it is non-empty; otherwise the username is used, or an empty
        // string if that is null. For example, name "" and username "tv_user" gives "tv_user".
        val title: String = if (User.name.isNullOrEmpty()) User.username.orEmpty() else User.name!!
        return GuidanceStylist.Guidance(
            getString(R.string.aparat_account),
            title,
            "",
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_person_24)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareGuidedStep(this)
        observeProfile()
    }

    private fun observeProfile() {
        viewModel.observeAsLiveData(ProfileViewState::profile).observe(viewLifecycleOwner) { profile ->
            if (profile?.username.isNullOrEmpty()) return@observe
            // The profile is non-null here, because a null profile makes username null and
            // triggers the early return above.
            addProfileRows(profile!!)
            loadProfileIcon(profile)
        }
    }

    private fun addProfileRows(profile: Profile) {
        // Clearing first means each emission starts from an empty list, so the rows reflect only
        // the latest profile. All rows are built non-focusable as display-only entries.
        val newActions = actions
        newActions.clear()
        // The username row reads User.username rather than the emitted profile, the same source
        // the header title falls back to.
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.username)
                .focusable(false)
                .description(User.username)
                .build()
        )
        // The mobile and email rows appear only when their strings are non-empty; for example, an
        // empty mobile leaves four rows.
        if (profile.mobile.isNotEmpty())
            actions.add(
                GuidedAction.Builder(activity)
                    .title(R.string.mobile_number)
                    .focusable(false)
                    .description(profile.mobile)
                    .build()
            )
        if (profile.email.isNotEmpty())
            actions.add(
                GuidedAction.Builder(activity)
                    .title(R.string.email)
                    .focusable(false)
                    .description(profile.email)
                    .build()
            )
        // Empty count strings display as "0".
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.follower_count)
                .focusable(false)
                .description(profile.followerCount.ifEmpty { "0" })
                .build()
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.follow_count)
                .focusable(false)
                .description(profile.followCount.ifEmpty { "0" })
                .build()
        )
        // Reassigning through the setter hands the rebuilt list to the guided step for display.
        actions = newActions
    }

    private fun loadProfileIcon(profile: Profile) {
        val imageView = guidanceStylist.iconView
        imageView.load(profile.avatarMedium) {
            transformations(CircleCropTransformation())
        }
    }

    companion object
}
