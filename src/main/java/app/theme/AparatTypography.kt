package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import O0.C_2

/**
 * Each default is built from AppTheme.typography when an instance is created, then overrides only
 * size, line height and weight. Line height runs roughly 1.6 to 1.8 times the font size (14sp to
 * 24sp, 20sp to 36sp, 10sp to 16sp or 18sp). Buttons, titles and labels, and body styles use three
 * separate weights, and only buttonMedium sets fontFamily itself.
 */
data class AparatTypography(
    val buttonSmall: TextStyle =
        AppTheme.typography.c().copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = C_2.b.g(),
        ),
    val buttonMedium: TextStyle =
        AppTheme.typography.f().copy(
            fontFamily = AppTheme.fontFamily,
            fontSize = 16.sp,
            fontWeight = C_2.b.g(),
            lineHeight = 28.sp,
        ),
    val titleSmall: TextStyle =
        AppTheme.typography.j().copy(
            fontSize = 14.sp,
            fontWeight = C_2.b.f(),
            lineHeight = 24.sp,
        ),
    val titleMedium: TextStyle =
        AppTheme.typography.i().copy(
            fontSize = 16.sp,
            lineHeight = 28.sp,
            fontWeight = C_2.b.f(),
        ),
    val titleLarge: TextStyle =
        AppTheme.typography.h().copy(
            fontSize = 20.sp,
            lineHeight = 36.sp,
            fontWeight = C_2.b.f(),
        ),
    val labelSmall: TextStyle =
        AppTheme.typography.g().copy(
            fontSize = 10.sp,
            lineHeight = 16.sp,
            fontWeight = C_2.b.f(),
        ),
    val labelMedium: TextStyle =
        AppTheme.typography.f().copy(
            fontSize = 12.sp,
            lineHeight = 20.sp,
            fontWeight = C_2.b.f(),
        ),
    val labelLarge: TextStyle =
        AppTheme.typography.e().copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = C_2.b.f(),
        ),
    val bodyXSmall: TextStyle =
        AppTheme.typography.c().copy(
            fontSize = 10.sp,
            lineHeight = 18.sp,
            fontWeight = C_2.b.e(),
        ),
    val bodySmall: TextStyle =
        AppTheme.typography.c().copy(
            fontSize = 12.sp,
            lineHeight = 20.sp,
            fontWeight = C_2.b.e(),
        ),
    val bodyMedium: TextStyle =
        AppTheme.typography.b().copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = C_2.b.e(),
        ),
)
