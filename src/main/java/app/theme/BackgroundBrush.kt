package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The full-screen pages' background, from the dark teal at the top to the dark grey below. */
val BackgroundBrush: Brush = Brush.verticalGradient(
    listOf(Color(ColorPalette.INSTANCE.tealDark.toULong()), Color(ColorPalette.INSTANCE.darkGrey.toULong())),
)
