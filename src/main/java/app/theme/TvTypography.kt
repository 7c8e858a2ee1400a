package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.Typography
import app.ui.theme.AppTheme

/**
 * The material type scale in the app's font family.
 */
fun tvTypography(): Typography {
    fun TextStyle.inAppFont() = copy(fontFamily = AppTheme.fontFamily)
    return with(AppTheme.typography) {
        Typography(
            displayLarge = displayLarge.inAppFont(),
            displayMedium = displayMedium.inAppFont(),
            displaySmall = displaySmall.inAppFont(),
            headlineLarge = headlineLarge.inAppFont(),
            headlineMedium = headlineMedium.inAppFont(),
            headlineSmall = headlineSmall.inAppFont(),
            titleLarge = titleLarge.inAppFont(),
            titleMedium = titleMedium.inAppFont(),
            titleSmall = titleSmall.inAppFont(),
            bodyLarge = bodyLarge.inAppFont(),
            bodyMedium = bodyMedium.inAppFont(),
            bodySmall = bodySmall.inAppFont(),
            labelLarge = labelLarge.inAppFont(),
            labelMedium = labelMedium.inAppFont(),
            labelSmall = labelSmall.inAppFont(),
        )
    }
}
