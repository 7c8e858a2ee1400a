package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Shapes
import androidx.tv.material3.Typography
import com.talbevio.aparat.tv.R

/**
 * Colours and shapes are read from the theme AppTvTheme provides. typography is the plain type
 * scale the app's own text styles (AparatTypography) are built from.
 */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes

    val typography = Typography()

    val fontFamily = FontFamily(
        Font(R.font.iran_sans),
        Font(R.font.iran_sans_medium, FontWeight.Medium),
        Font(R.font.iran_sans_bold, FontWeight.Bold),
    )
}
