/*
 * Shows a loading placeholder shaped like a video card: a thumbnail skeleton over a details
 * skeleton, spaced 8dp apart.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun skeletonVideoCard(modifier: Modifier = Modifier) {
    // A fixed 256dp height keeps placeholder rows steady while content loads.
    Column(
        modifier = modifier
            .height(256.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        skeletonVideoThumbnail()
        skeletonVideoDetails()
    }
}
