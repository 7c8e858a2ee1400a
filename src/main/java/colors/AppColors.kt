package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/**
 * The app's button colours, taken from the theme as its other buttons take them.
 */
object AppColors {
    val buttonContainer: Color
        @Composable @ReadOnlyComposable get() = AppTheme.colors.primary.copy(alpha = 0.08f)

    val buttonContent: Color
        @Composable @ReadOnlyComposable get() = AppTheme.colors.primary

    val buttonFocusedContainer: Color
        @Composable @ReadOnlyComposable get() = AppTheme.colors.primary

    val buttonFocusedContent: Color
        @Composable @ReadOnlyComposable get() = AppTheme.colors.onPrimary
}
