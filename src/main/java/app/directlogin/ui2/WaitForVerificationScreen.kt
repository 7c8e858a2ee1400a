/*
 * Renders the waiting-for-SMS screen entirely from a LoginState the caller supplies. A centred
 * card shows an icon, a description and the phone number in separated form. It also holds a
 * change-number button, which is enabled only when isVerifyAllowed() holds for the state. Below
 * the card, state.timer drives both a formatted countdown and TryAgainTimer. TryAgainTimer reports
 * resend requests through onSmsResendClicked, while the edit button reports through
 * onEditPhoneNumberClick.
 */
package app.directlogin.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.login.state.LoginState
import app.login.state.isVerifyAllowed
import app.login.components.TryAgainTimer
import com.talbevio.aparat.tv.R
import login.components.button.BorderButton
import app.directlogin.compose.SeparatedPhoneNumberText
import app.directlogin.compose.PageTitleText
import app.directlogin.compose.WaitForVerificationDescriptionText
import app.directlogin.compose.WaitForVerificationIcon

@Composable
fun WaitForVerificationScreen(
    state: LoginState,
    onEditPhoneNumberClick: () -> Unit,
    onSmsResendClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column fills the screen and centres everything vertically, so the card and timers
    // sit as one block in the middle.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is drawn before the padding, so the padding lies inside the coloured
        // shape. The width comes after the padding, so the content gets 55% of the width left
        // after padding. For example, on a 1000dp-wide screen with 50dp padding, the content is
        // 0.55 × 900 = 495dp and the card is 595dp.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background, MaterialTheme.shapes.large)
                .padding(dimensionResource(R.dimen.f50dp))
                .fillMaxWidth(0.55f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WaitForVerificationIcon(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.f48dp))
            )
            WaitForVerificationDescriptionText(
                text = stringResource(id = R.string.wait_for_sms_description),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = dimensionResource(R.dimen.f50dp),
                        top = dimensionResource(R.dimen.f14dp),
                        end = dimensionResource(R.dimen.f50dp)
                    )
            )

            SeparatedPhoneNumberText(
                phoneNumber = state.phoneNumber,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.f16dp))
            )

            // The button has a fixed width taken from a dimension resource, not a fraction of the
            // card. Its enabled state depends on state.isVerifyAllowed(), so editing the number is
            // blocked whenever that check fails.
            BorderButton(
                text = stringResource(id = R.string.change_phone_number),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.f38dp))
                    .padding(
                        top = dimensionResource(R.dimen.f15dp),
                        bottom = dimensionResource(R.dimen.f48dp)
                    ),
                onClick = onEditPhoneNumberClick,
                enabled = state.isVerifyAllowed()
            )
        }

        // Both timer views read the same state.timer: this one shows formattedTime, and the one
        // below counts remainingSeconds.
        PageTitleText(
            text = state.timer.formattedTime,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.f15dp),
                    bottom = dimensionResource(R.dimen.f48dp)
                )
        )

        // remainingSeconds is widened to Long to match TryAgainTimer's parameter. isLoadingSendSms
        // is its own flag, separate from the timer, so a resend in progress can be shown while the
        // countdown runs.
        TryAgainTimer(
            remaining = state.timer.remainingSeconds.toLong(),
            isLoading = state.isLoadingSendSms,
            onTryAgainClicked = onSmsResendClicked,
        )
    }
}
