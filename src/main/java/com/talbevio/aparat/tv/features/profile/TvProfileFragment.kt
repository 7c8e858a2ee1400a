/*
 * Shows the profile menu as a leanback guided step whose header starts with the app name, a
 * profile label and a person icon. Once the view exists, observers on a fragment-scoped
 * ProfileViewModel fill the header. The first profile with a username adds two clickable rows and
 * the avatar, and the about state fills the description. Clicks on those rows route through
 * ProfileDirections.
 */
package com.talbevio.aparat.tv.features.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.navigation.fragment.findNavController
import app.profile.ProfileViewModel
import app.profile.ProfileViewState
import base.BaseGuidedStepFragment
import coil.load
import coil.transform.CircleCropTransformation
import com.talbevio.aparat.tv.R
import com.talbevio.android.aparat.domain.models.Profile
import dagger.hilt.android.AndroidEntryPoint
import extensions.prepareGuidedStep
import extensions.showText

@AndroidEntryPoint
class TvProfileFragment : BaseGuidedStepFragment() {

    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return buildHeaderItem()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Rows are matched by the IDs given in addProfileRows, and any other ID is ignored.
        if (action.id == PROFILE_ID) {
            findNavController().navigate(ProfileDirections.toProfileDetails())
        } else if (action.id == ABOUT_ID) {
            findNavController().navigate(ProfileDirections.toUserInfo())
        }
    }

    private fun buildHeaderItem(): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.app_name),
            getString(R.string.profile),
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_person_24)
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
            // Reached only for a non-null profile with a non-empty username, since a null profile
            // yields a null username and returns above.
            addProfileRows(profile!!)
            loadProfileIcon(profile)
        }
        viewModel.observeAsLiveData(ProfileViewState::about).observe(viewLifecycleOwner) { about ->
            setAboutText(about.about)
        }
    }

    /**
     * findActionPositionById gives -1 until a PROFILE_ID row exists, so only the first valid
     * profile adds rows; a later one with a new username leaves the old description in place.
     */
    private fun addProfileRows(profile: Profile) {
        // Rows are added only once
        if (findActionPositionById(PROFILE_ID) >= 0) return
        val newActions = actions
        newActions.add(
            GuidedAction.Builder(activity)
                .id(PROFILE_ID)
                .title(R.string.username)
                .description(profile.username)
                .build()
        )
        newActions.add(
            GuidedAction.Builder(activity)
                .id(ABOUT_ID)
                .title(R.string.about)
                .description(R.string.about_desc)
                .build()
        )
        // Assigning through the actions setter hands the rows to the guided step for display.
        actions = newActions
    }

    private fun setAboutText(aboutInfo: String) {
        val description = guidanceStylist.descriptionView
        showText(description, aboutInfo)
    }

    private fun loadProfileIcon(profile: Profile) {
        val imageView = guidanceStylist.iconView
        // Coil loads the medium avatar asynchronously and crops it to a circle in the header icon
        // view.
        imageView.load(profile.avatarMedium) {
            transformations(CircleCropTransformation())
        }
    }

    companion object {
        private const val PROFILE_ID: Long = 1
        private const val ABOUT_ID: Long = 2
    }
}
