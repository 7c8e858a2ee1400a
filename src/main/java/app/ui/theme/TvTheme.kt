package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p0_2
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.SpacingScale
import app.theme.tvTypography

val tvColorScheme = y3.z_2.d(
    primary = ColorPalette.whiteSmoke,
    onPrimary = ColorPalette.whiteSmoke,
    surface = ColorPalette.darkGrey,
    onSurface = ColorPalette.whiteSmoke
)
val localTvSpacing = R.y_2.f { createDefaultSpacing() }
val localTvColors = R.y_2.f { getDefaultColors() }

private fun getDefaultColors() = ColorPalette

/**
 * The factory gives the value read with no provider in scope; AppTvTheme never provides shapes, so
 * this default always applies.
 */
val localTvShapes = R.y_2.f { getDefaultShapes() }

private fun getDefaultShapes() = SpacingScale

private fun createDefaultSpacing() = AppTypography()

@Composable
fun AppTvTheme(content: @Composable () -> Unit) {
    // Every value provided here applies to everything inside content, including the theme wrapped
    // below.
    R.y_2.b(
        localTvColors.d(ColorPalette),
        p0_2.j().d(V0.v_2.Rtl),
        localTvSpacing.d(AppTypography()),
        O.d_2.a().d(ColorPalette.whiteSmoke)
    ) {
        y3.P_2.a(
            colorScheme = tvColorScheme,
            typography = tvTypography(),
            content = content
        )
    }
}
