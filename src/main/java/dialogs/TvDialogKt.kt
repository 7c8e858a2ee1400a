/*
 * Lays out a TV dialog panel and gives its content a shared focus requester. A full-width row
 * holds one box, 45% of the width and full height, on a 90% opaque surface colour. Focus is
 * requested once, when the dialog first enters composition.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.tv.input.tryRun
import app.ui.theme.AppTheme

@Composable
fun showTvDialog(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(FocusRequester) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect and the content use
    // the same instance.
    val focusRequester = remember { FocusRequester() }
    // Moves focus into the dialog once it enters composition.
    LaunchedEffect(Unit) {
        focusRequester.tryRun()
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(.45f)
                .background(AppTheme.colors.surface.copy(alpha = .9f)),
        ) {
            // The content receives the requester and passes it on, as the speed dialog does
            // through initialFocusRequester.
            content(focusRequester)
        }
    }
}
