/*
 * Stacks a caller-supplied detail card above a caller-supplied controller in one full-width
 * column, leaving 20 dp between them.
 */
package controller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun detailHeader(
    modifier: Modifier = Modifier,
    detailCard: @Composable () -> Unit,
    controller: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Composed first, so the card always sits above the controller.
        detailCard()
        controller()
    }
}
