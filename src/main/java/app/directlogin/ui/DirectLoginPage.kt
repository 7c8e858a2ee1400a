/*
 * Shows the direct login flow as one of two screens, picked by the state's current screen. Changes
 * to that screen crossfade between them. Both screens read the same state. Their callbacks are
 * wrapped into events that go to the single onEvent handler, which decides how the state changes.
 */
package app.directlogin.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.directlogin.ui2.DirectLoginScreen
import app.directlogin.ui2.WaitForVerificationScreen
import app.login.state.LoginScreen
import app.login.state.LoginState
import app.theme.BackgroundBrush
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEvent

/**
 * The caller owns the state and has to feed each emitted event back in for the screen to change.
 */
@Composable
fun DirectLoginPage(
    state: LoginState,
    modifier: Modifier = Modifier,
    onEvent: (DirectLoginEvent) -> Unit,
) {
    // The transparent container lets the background brush show through, and the scaffold padding
    // goes to the crossfading content.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundBrush),
        containerColor = Color.Transparent,
        contentColor = contentColorFor(MaterialTheme.colorScheme.background),
    ) { paddingValues ->
        Crossfade(
            targetState = state.screen,
            modifier = Modifier.padding(paddingValues),
        ) { screen ->
            if (screen == LoginScreen.MULTIPLE_LOGIN) {
                // The MULTIPLE_LOGIN screen collects the phone number and starts or retries SMS
                // sending.
                DirectLoginScreen(
                    state = state,
                    onPhoneNumberChanged = { onEvent(DirectLoginEvent.OnPhoneNumberChanged(it)) },
                    onSendSmsClicked = { onEvent(DirectLoginEvent.OnSendSmsClicked(it)) },
                    onTryAgainClick = { onEvent(DirectLoginEvent.OnResendSmsClicked) },
                )
            } else {
                // Every screen value other than MULTIPLE_LOGIN lands here. Editing the number
                // sends OnBackClicked, and resending sends OnLoginMethodsRequested.
                WaitForVerificationScreen(
                    state = state,
                    onEditPhoneNumberClick = { onEvent(DirectLoginEvent.OnBackClicked) },
                    onSmsResendClicked = { onEvent(DirectLoginEvent.OnLoginMethodsRequested) },
                )
            }
        }
    }
}
