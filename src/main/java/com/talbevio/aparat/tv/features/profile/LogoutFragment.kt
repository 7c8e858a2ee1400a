/*
 * Shows a two-choice guided step that asks the user to confirm logout. The actions built in
 * onCreateActions carry ids 1 and 2. onGuidedActionClicked matches those ids to either log out
 * through the profile view model and return to the main screen, or go back one step.
 */
package com.talbevio.aparat.tv.features.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.navigation.fragment.findNavController
import base.BaseGuidedStepFragment
import com.talbevio.aparat.tv.R
import app.profile.ProfileViewModel
import ui.applyFragmentInsets

class LogoutFragment : BaseGuidedStepFragment() {

    companion object

    /**
     * Created with viewModels(), so it is scoped to this fragment.
     */
    private val viewModel : ProfileViewModel by viewModels()

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.add(
            GuidedAction.Builder(activity)
                .title(2132017784)
                .id(1)
                .hasNext(false)
                .build()
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(2132017645)
                .id(2)
                .hasNext(false)
                .build()
        )
    }

    /**
     * Title and description come from string resources, the breadcrumb is empty and no icon is
     * set.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            getString(2132017456),
            getString(2132017458),
            "",
            null
        )

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Action 1 logs out and returns to the main screen, action 2 cancels
        when (action.id) {
            1L -> {
                viewModel.logout()
                // Passing false keeps the main screen itself on the back stack, and logout is
                // requested before the navigation happens.
                findNavController().popBackStack(R.id.fragmentMain, false)
            }
            2L -> findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFragmentInsets()
    }
}
