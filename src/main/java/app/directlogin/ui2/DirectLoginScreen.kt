/*
 * Builds the direct-login screen: a title on top, then a row holding the SMS phone-number form, a
 * help button and the QR-code login view. The screen holds no state of its own. It reads
 * `LoginState` and passes the user's input back through the callbacks, so the caller must supply a
 * new state for any change to show. The SMS form gets only the phone number and the SMS loading
 * flag, while the QR view receives the whole state.
 */
package app.directlogin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.directlogin.compose.PageTitleText
import app.login.state.LoginState
import com.talbevio.aparat.tv.R
import login.components.button.BorderButton

/**
 * Stateless composable: typed digits appear only after the caller handles `onPhoneNumberChanged`
 * and supplies a `LoginState` with the updated `phoneNumber`.
 */
@Composable
fun DirectLoginScreen(
    state: LoginState,
    onPhoneNumberChanged: (String) -> Unit,
    onSendSmsClicked: (String) -> Unit,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Page title
        PageTitleText(
            text = stringResource(R.string.direct_login_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = dimensionResource(R.dimen.direct_login_screen_padding),
                    top = dimensionResource(R.dimen.direct_login_screen_padding)
                )
                .wrapContentWidth(Alignment.Start)
        )
        // key components
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = dimensionResource(R.dimen.direct_login_content_top),
                    start = dimensionResource(R.dimen.direct_login_screen_padding),
                    end = dimensionResource(R.dimen.direct_login_screen_padding)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The SMS form and the QR view both use `weight(1f)`, so after the help button takes
            // its own width they split the rest of the row equally.
            LoginBySmsScreen(
                phoneNumber = state.phoneNumber,
                isLoading = state.isLoadingSendSms,
                onPhoneNumberChanged = onPhoneNumberChanged,
                onSendSmsClicked = onSendSmsClicked,
                modifier = Modifier.weight(1f)
            )
            // `fillMaxHeight` stretches the help button to the row's height, so it sits as a
            // divider between the two login methods.
            BorderButton(
                text = stringResource(R.string.direct_login_help_string),
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(R.dimen.direct_login_help_padding),
                        end = dimensionResource(R.dimen.direct_login_help_padding)
                    ),
                onClick = {}
            )
            // Receives the full state rather than single fields, so any change to `LoginState`
            // recomposes it.
            LoginByQrCodeView(
                modifier = Modifier.weight(1f),
                state = state,
                onTryAgainClick = onTryAgainClick
            )
        }
    }
}
