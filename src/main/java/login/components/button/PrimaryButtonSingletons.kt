package login.components.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.tv.material3.MaterialTheme

/** Progress indicator content shown inside the primary button's animated visibility. */
val primaryButtonLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(dimensionResource(2131166342)),
        color = MaterialTheme.colorScheme.onSurface,
        strokeWidth = dimensionResource(2131166332)
    )
}
