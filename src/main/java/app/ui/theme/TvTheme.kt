/*
 * Builds the app's dark TV theme from ColorPalette and hands it to Compose. A Material3 TV colour
 * scheme maps ColorPalette entries onto primary and surface roles. Two static composition locals
 * carry ColorPalette and AparatTypography, with defaults for reads made without a provider.
 * AppTvTheme provides those values, a right-to-left layout direction and a default content colour,
 * then wraps the content in MaterialTheme with the scheme and tvTypography.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.darkColorScheme
import app.theme.AparatTypography
import app.theme.ColorPalette
import app.theme.tvTypography

/** ColorPalette holds its colours as the packed values of Compose's Color. */
private val Long.color: Color
    get() = Color(toULong())

val tvColorScheme = darkColorScheme(
    primary = ColorPalette.INSTANCE.whiteSmoke.color,
    onPrimary = ColorPalette.INSTANCE.darkGrey.color,
    surface = ColorPalette.INSTANCE.darkGrey.color,
    onSurface = ColorPalette.INSTANCE.whiteSmoke.color
)
/**
 * With staticCompositionLocalOf, providing a different value recomposes the whole subtree below
 * the provider rather than only the readers.
 */
val localTvSpacing = staticCompositionLocalOf { createDefaultSpacing() }
val localTvColors = staticCompositionLocalOf { getDefaultColors() }

private fun getDefaultColors() = ColorPalette.INSTANCE

private fun createDefaultSpacing() = AparatTypography()

@Composable
fun AppTvTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        localTvColors provides ColorPalette.INSTANCE,
        LocalLayoutDirection provides LayoutDirection.Rtl,
        localTvSpacing provides AparatTypography(),
        LocalContentColor provides ColorPalette.INSTANCE.whiteSmoke.color
    ) {
        MaterialTheme(
            colorScheme = tvColorScheme,
            typography = tvTypography(),
            content = content
        )
    }
}
