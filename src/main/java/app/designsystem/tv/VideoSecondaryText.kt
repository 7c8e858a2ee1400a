/*
 * Renders a video's secondary line of text: secondaryText builds an AnnotatedString from the view
 * count and release date, and VideoSecondaryText shows it with the theme's onSurfaceVariant colour
 * and labelLarge style unless the caller overrides them.
 */
package app.designsystem.tv

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme
import app.video.Video

@Composable
fun VideoSecondaryText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = AppTheme.colors.onSurfaceVariant,
    style: TextStyle = AppTheme.typography.labelLarge,
) {
    Text(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
    )
}

/**
 * Must run inside composition because stringResource reads the current resources; the result is
 * the formatted views string, then " . ", then releaseDate.
 */
@Composable
fun Video.secondaryText(): AnnotatedString {
    return buildAnnotatedString {
        append(
            stringResource(
                R.string.detail_video_views,
                viewCount,
            ),
        )
        append(" . ")
        append(releaseDate)
    }
}
