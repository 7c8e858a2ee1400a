/*
 * Defines the app's text styles, each a copy of an AppTheme.typography style with its own size,
 * line height and weight. Buttons use W600, titles and labels use W500, and body styles use W400.
 * buttonMedium also sets AppTheme.fontFamily explicitly. The default values are evaluated each
 * time an instance is built without that argument, so they read AppTheme at that moment.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme

/**
 * copy replaces only the listed attributes and keeps everything else from the base style. For
 * example, bodyXSmall and bodySmall both start from the theme's bodySmall but end at 10sp on 18sp
 * and 12sp on 20sp. Because this is a data class, equality compares all eleven styles.
 */
data class AparatTypography(
    val buttonSmall: TextStyle =
        AppTheme.typography.bodySmall.copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W600,
        ),
    val buttonMedium: TextStyle =
        AppTheme.typography.labelMedium.copy(
            fontFamily = AppTheme.fontFamily,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 28.sp,
        ),
    val titleSmall: TextStyle =
        AppTheme.typography.titleSmall.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 24.sp,
        ),
    val titleMedium: TextStyle =
        AppTheme.typography.titleMedium.copy(
            fontSize = 16.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.W500,
        ),
    val titleLarge: TextStyle =
        AppTheme.typography.titleLarge.copy(
            fontSize = 20.sp,
            lineHeight = 36.sp,
            fontWeight = FontWeight.W500,
        ),
    val labelSmall: TextStyle =
        AppTheme.typography.labelSmall.copy(
            fontSize = 10.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.W500,
        ),
    val labelMedium: TextStyle =
        AppTheme.typography.labelMedium.copy(
            fontSize = 12.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.W500,
        ),
    val labelLarge: TextStyle =
        AppTheme.typography.labelLarge.copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W500,
        ),
    val bodyXSmall: TextStyle =
        AppTheme.typography.bodySmall.copy(
            fontSize = 10.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.W400,
        ),
    val bodySmall: TextStyle =
        AppTheme.typography.bodySmall.copy(
            fontSize = 12.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.W400,
        ),
    val bodyMedium: TextStyle =
        AppTheme.typography.bodyMedium.copy(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W400,
        ),
)
