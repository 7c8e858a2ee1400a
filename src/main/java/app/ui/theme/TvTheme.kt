package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.darkColorScheme
import app.theme.AparatTypography
import app.theme.ColorPalette
import app.theme.SpacingScale
import app.theme.tvTypography

val tvColorScheme = darkColorScheme(
    primary = ColorPalette.whiteSmoke,
    onPrimary = ColorPalette.whiteSmoke,
    surface = ColorPalette.darkGrey,
    onSurface = ColorPalette.whiteSmoke
)
val localTvSpacing = staticCompositionLocalOf { createDefaultSpacing() }
val localTvColors = staticCompositionLocalOf { getDefaultColors() }

private fun getDefaultColors() = ColorPalette

/**
 * The factory gives the value read with no provider in scope; AppTvTheme never provides shapes, so
 * this default always applies.
 */
val localTvShapes = staticCompositionLocalOf { getDefaultShapes() }

private fun getDefaultShapes() = SpacingScale

private fun createDefaultSpacing() = AparatTypography()

@Composable
fun AppTvTheme(content: @Composable () -> Unit) {
    // Every value provided here applies to everything inside content, including the theme wrapped
    // below.
    CompositionLocalProvider(
        localTvColors provides ColorPalette,
        LocalLayoutDirection provides LayoutDirection.Rtl,
        localTvSpacing provides AparatTypography(),
        LocalContentColor provides ColorPalette.whiteSmoke
    ) {
        MaterialTheme(
            colorScheme = tvColorScheme,
            typography = tvTypography(),
            content = content
        )
    }
}
