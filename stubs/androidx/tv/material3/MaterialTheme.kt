// STAND-IN for androidx.tv:tv-material (androidx.tv.material3), which no registry serves: the theme
// (MaterialTheme, ColorScheme, darkColorScheme) with the members the app calls, handing on to
// androidx.compose.material3, so the material3 Text, Icon and Surface under it read the same theme.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

typealias Typography = androidx.compose.material3.Typography
typealias Shapes = androidx.compose.material3.Shapes

@RequiresOptIn
annotation class ExperimentalTvMaterial3Api

/** The TV colours over a material3 scheme; [border] and [borderVariant] are its outline colours. */
class ColorScheme internal constructor(internal val material: androidx.compose.material3.ColorScheme) {
    val primary: Color get() = material.primary
    val onPrimary: Color get() = material.onPrimary
    val primaryContainer: Color get() = material.primaryContainer
    val onPrimaryContainer: Color get() = material.onPrimaryContainer
    val secondary: Color get() = material.secondary
    val background: Color get() = material.background
    val onBackground: Color get() = material.onBackground
    val surface: Color get() = material.surface
    val onSurface: Color get() = material.onSurface
    val surfaceVariant: Color get() = material.surfaceVariant
    val onSurfaceVariant: Color get() = material.onSurfaceVariant
    val inverseSurface: Color get() = material.inverseSurface
    val inverseOnSurface: Color get() = material.inverseOnSurface
    val error: Color get() = material.error
    val border: Color get() = material.outline
    val borderVariant: Color get() = material.outlineVariant
}

private val dark = androidx.compose.material3.darkColorScheme()

fun darkColorScheme(
    primary: Color = dark.primary,
    onPrimary: Color = dark.onPrimary,
    surface: Color = dark.surface,
    onSurface: Color = dark.onSurface,
): ColorScheme = ColorScheme(
    androidx.compose.material3.darkColorScheme(primary = primary, onPrimary = onPrimary, surface = surface, onSurface = onSurface)
)

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = ColorScheme(androidx.compose.material3.MaterialTheme.colorScheme)
    val typography: Typography
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.typography
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.shapes
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) = androidx.compose.material3.MaterialTheme(colorScheme = colorScheme.material, typography = typography, content = content)
