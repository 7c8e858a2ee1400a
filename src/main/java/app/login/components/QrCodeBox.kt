/*
 * Fills a square, clipped box with one of three things chosen from LoginState: the QR code once a
 * verification code exists, a spinner while loading, or a retry button. The checks run in order,
 * so a present code wins over loading, and loading wins over showTryAgainButton. If none of them
 * holds, the box stays empty. The QR code fades in through a remembered transition state that
 * starts hidden.
 */
package app.login.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.MaterialTheme
import auth.model.VerifyCode
import app.login.state.LoginState
import login.components.button.BorderButton

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun QrCodeBox(
    state: LoginState,
    modifier: Modifier = Modifier,
    onTryAgainClick: () -> Unit
) {
    // Starting hidden lets the first code fade in. Because targetState is never set back to false,
    // a code that reappears later is shown without a fade.
    val visibleState = remember { MutableTransitionState(initialState = false) }
    Box(
        modifier
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.medium)
    ) {
        // The comparison uses equality with VerifyCode.empty, so any other code value shows the QR
        // code.
        if (state.verifyCode != VerifyCode.empty) {
            // Setting the target during composition starts the hidden-to-visible transition that
            // AnimatedVisibility runs below.
            visibleState.targetState = true
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(animationSpec = spring(stiffness = 50f))
            ) {
                QrCodeAnimatedHost(qrUrl = state.verifyCode.qrUrl, modifier = Modifier.fillMaxWidth())
            }
        } else if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary
            )
        } else if (state.showTryAgainButton) {
            // Tapping the retry button hands control to onTryAgainClick.
            BorderButton(
                stringResource(2132017747),
                Modifier
                    .padding(top = dimensionResource(2131166343))
                    .size(dimensionResource(2131166337))
                    .align(Alignment.Center),
                onClick = onTryAgainClick
            )
        }
    }
}
