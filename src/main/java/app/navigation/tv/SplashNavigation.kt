package app.navigation.tv

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.update.UpdateUserAction
import app.update2.UpdateViewModel
import com.norbevex.navigation.screen.Screen
import update.UpdateContent

/**
 * The start destination: it checks for an update, offers it when there is one, and hands over to
 * the main screen through onFinish once the check lets the app start.
 */
object SplashNavigation {
    fun addSplashScreen(builder: NavGraphBuilder, onFinish: () -> Unit) {
        builder.composable<Screen.Splash> {
            val viewModel: UpdateViewModel = hiltViewModel()
            val state by viewModel.state.collectAsState()
            val updateState by viewModel.updatePresenter.state.collectAsState()
            LaunchedEffect(state.startMainActivity) {
                if (state.startMainActivity) onFinish()
            }
            val update = state.showFileUpdate ?: state.showStoreUpdate
            if (update != null && !state.updateDenied) {
                UpdateContent(
                    modifier = Modifier.fillMaxSize().wrapContentSize(),
                    state = updateState,
                    onCancel = { viewModel.onEvent(UpdateUserAction.UserDismissedUpdate) },
                    onUpdate = { viewModel.onEvent(UpdateUserAction.UserAcceptedUpdate(update.url)) },
                )
            }
        }
    }
}
