/*
 * Stacks three horizontally centred items inside the caller's Column: a heading in h6 style, a
 * description in body1 style, and ActivateLinkWithIcon. Only the heading takes the caller's
 * modifier. The description and the link get their top spacing from large and medium padding
 * dimensions.
 */
package app.login.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.directlogin.compose.ActivateLinkWithIcon
import com.talbevio.aparat.tv.R

@Composable
fun ColumnScope.LoginByVerifyCodeDescription(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.txt_enter_with_code),
        modifier = modifier.align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h6
    )
    Text(
        text = stringResource(id = R.string.txt_qr_code_scanner_description),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = dimensionResource(id = R.dimen.padding_large)),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1
    )
    ActivateLinkWithIcon(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium))
            .align(Alignment.CenterHorizontally)
    )

}
