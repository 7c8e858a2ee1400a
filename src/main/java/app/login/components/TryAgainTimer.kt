/*
 * Renders the retry area of the login screen. A Box shows the remaining time as centered text
 * while the countdown is nonzero, and shows a bordered try-again button once it reaches zero. The
 * caller owns both the countdown and the loading flag and passes them in on every recomposition.
 */
package app.login.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.timer.formatSeconds
import com.talbevio.aparat.tv.R
import login.components.button.BorderButton

/**
 * Because remaining defaults to 0, the button appears right away when no value is given; any other
 * value, negative included, shows the text.
 */
@Composable
fun TryAgainTimer(
    remaining: Long = 0,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    buttonWidth: Dp = dimensionResource(R.dimen.padding_small),
    onTryAgainClicked: () -> Unit,
) {
    // The minimum height stops the box from collapsing when it switches between the text and the
    // button.
    Box(
        modifier = modifier.defaultMinSize(
            minHeight = dimensionResource(R.dimen.card_margin)
        ),
    ) {
        // While time remains the countdown is shown, afterwards the retry button.
        if (remaining != 0L) {
            Text(
                text = remaining.formatSeconds(),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
        } else {
            // The button is given the fixed buttonWidth and forwards isLoading to its loading
            // flag.
            BorderButton(
                stringResource(R.string.try_again),
                modifier = Modifier.width(buttonWidth),
                loading = isLoading,
                onClick = onTryAgainClicked
            )
        }
    }
}
