/*
 * Holds profile screen state fed by two coroutines started at construction. The presenter pushes
 * whole states through setState, and profiles from the observe use case are folded into state by
 * collectAndUpdate with reduceProfile. Logout runs its use case in the view model scope.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.statestore.StateStore
import auth.usecase.LogoutUseCase
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.toChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.usecase.ObserveProfileUseCase

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getCurrentUserProfileUseCase: ObserveProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val profilePresenter: ProfilePresenter,
) : StateStore<ProfileViewState>(ProfileViewState()) {
    init {
        viewModelScope.launch {
            // Both launches run independently, so presenter states and profile updates may arrive
            // in any order.
            profilePresenter.observe(::setState)
        }
        viewModelScope.launch {
            fetchProfile()
        }
    }

    private suspend fun fetchProfile() {
        collectAndUpdate(getCurrentUserProfileUseCase.execute(Unit), ::reduceProfile)
    }

    /**
     * Copies menuLoadingFinished from the current state, so a profile update never resets menu
     * progress.
     */
    private fun reduceProfile(state: ProfileViewState, profile: Profile): ProfileViewState {
        val channel = profile.toChannel()
        return state.copy(
            profile = profile,
            loadingFinished = ProfileLoadingState(
                userLoadingFinished = true,
                menuLoadingFinished = state.loadingFinished.menuLoadingFinished
            ),
            channel = channel
        )
    }

    fun logout() {
        viewModelScope.launch { logoutUseCase(Unit) }
    }
}
