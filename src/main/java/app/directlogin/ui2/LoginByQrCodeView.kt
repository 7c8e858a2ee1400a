/*
 * Renders the QR-code login option from a caller-owned LoginState, so it keeps no state of its
 * own. It shows a title, then a row with the QR box and its description, a centred divider, and a
 * description of the verify-code method. At the bottom it shows either the verify codes or a
 * loading indicator. onTryAgainClick is passed unchanged to QrCodeBox together with the same
 * state.
 */
package app.directlogin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.login.state.LoginState
import app.login.components.HorizontalDotedLoading
import app.login.components.LoginByVerifyCodeDescription
import app.login.components.QrCodeBox
import app.login.components.VerifyCodesRow
import auth.model.VerifyCode
import com.talbevio.aparat.tv.R
import androidx.compose.material3.HorizontalDivider
import app.directlogin.compose.LoginMethodDescriptionText
import app.directlogin.compose.LoginMethodTitleText

@Composable
internal fun LoginByQrCodeView(
    state: LoginState,
    modifier: Modifier = Modifier,
    onTryAgainClick: () -> Unit
) {
    // Children line up at the end edge by default. The divider and the bottom row override this
    // with their own align(CenterHorizontally).
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        LoginMethodTitleText(
            title = stringResource(id = R.string.login_by_qr_title),
            methodNumberText = stringResource(id = R.string.qr_code)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.f16dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxWidth(0.35f) takes 35% of the row's maximum width. The description is then
            // measured in the width that is left, after its 13dp start padding.
            QrCodeBox(
                state,
                Modifier
                    .fillMaxWidth(0.35f),
                onTryAgainClick = onTryAgainClick
            )

            LoginMethodDescriptionText(
                text = stringResource(id = R.string.login_by_qr_description),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.f13dp)
                ),
            )
        }

        // The padding comes after the width and alignment in the chain. So the top gap sits inside
        // the centred 90%-wide box and separates the line from the row above.
        HorizontalDivider(
            Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.f16dp)
                )
        )

        LoginByVerifyCodeDescription(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.f16dp)
            )
        )

        // A loaded verify code wins over the loading flag: with a non-empty code and isLoading
        // true, the codes are shown and not the dots. With an empty code and isLoading false,
        // nothing appears below the description.
        if (state.verifyCode != VerifyCode.empty) {
            VerifyCodesRow(modifier = Modifier.align(Alignment.CenterHorizontally), state = state)
        } else if (state.isLoading) {
            HorizontalDotedLoading(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(R.dimen.f15dp))
                    .fillMaxWidth()
            )
        }
    }
}
