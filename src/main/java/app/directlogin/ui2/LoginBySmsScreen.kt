/*
 * Renders the SMS login option as a stateless form: the phone number lives with the caller, and
 * each edit goes back through onPhoneNumberChanged. Submitting from the text field and clicking
 * the button both run the same sendSms lambda. That lambda clears focus and then passes the
 * current phoneNumber to onSendSmsClicked. isLoading goes to both the field and the button, so
 * they switch into loading together.
 */
package app.directlogin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.login.components.PhoneNumberTextField
import com.talbevio.aparat.tv.R
import login.components.button.BorderButton
import app.directlogin.compose.LoginMethodDescriptionText
import app.directlogin.compose.LoginMethodTitleText

/**
 * While isLoading is true the phone field is disabled and the button shows its progress.
 */
@Composable
internal fun LoginBySmsScreen(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    onSendSmsClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    // force = false asks Compose to clear focus without overriding a component that has captured
    // it.
    val clearFocus = { focusManager.clearFocus(force = false) }
    // The lambda is rebuilt on every recomposition, so it always sends the phoneNumber passed in
    // that pass, not an older value. Focus is cleared before the callback runs, so the field is no
    // longer focused when the send is handled.
    val sendSms = {
        clearFocus()
        onSendSmsClicked(phoneNumber)
    }

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        LoginMethodTitleText(
            title = stringResource(id = R.string.login_by_sms_title),
            methodNumberText = stringResource(id = R.string.sms)
        )

        LoginMethodDescriptionText(
            text = stringResource(id = R.string.login_by_sms_description),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.f50dp)
            )
        )

        // submitPhoneNumber is wired to sendSms so that submitting from the field behaves exactly
        // like the button, including the focus clearing.
        PhoneNumberTextField(
            phoneNumber = phoneNumber,
            onPhoneNumberChanged = onPhoneNumberChanged,
            submitPhoneNumber = sendSms,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    end = dimensionResource(R.dimen.f20dp),
                    top = dimensionResource(id = R.dimen.f20dp)
                ),
            loading = isLoading
        )

        // The button has no enabled guard of its own, so during loading the only block on a second
        // send is whatever BorderButton does with loading = true.
        BorderButton(
            text = stringResource(id = R.string.send_sms),
            onClick = sendSms,
            loading = isLoading,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.f20dp),
                    top = dimensionResource(R.dimen.f16dp)
                )
        )
    }
}
