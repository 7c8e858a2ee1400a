/*
 * Shows a buffering state: the image loaded from text fills the width, cropped to fit, and a
 * primary-coloured spinner is centred over it.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.CircularProgressIndicator
import app.ui.theme.AppTheme
import coil.compose.AsyncImage

@Composable
fun PlayerBuffering(modifier: Modifier = Modifier, text: String?) {
    val boxModifier = modifier
        .fillMaxWidth()

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
    ) {
        // Declared before the spinner in the Box, so the spinner paints on top of it.
        AsyncImage(
            text,
            "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}
