/*
 * Lays out a video's text block as a column: the title, then the channel name with an optional
 * check icon, and, for videos that are not live, a secondary line. VideoInfo maps its own inputs
 * and fields of the video onto the helper composables, which read AppTheme for color and
 * typography.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.video.Video

@Composable
fun VideoInfo(
    modifier: Modifier = Modifier,
    video: Video,
    isSelected: Boolean,
    showSecondary: Boolean = false
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // showSecondary picks the title's larger style and isSelected picks its primary color, so
        // the two flags change size and color separately.
        VideoTitle(
            title = video.title,
            isSelected = showSecondary,
            isLive = isSelected,
        )

        // The check icon appears only for channels whose isVerified is true; the caller's
        // isSelected does not reach this row.
        VideoSender(
            senderName = video.channel.name,
            isSelected = video.channel.isVerified,
        )

        // Live videos skip the secondary line, so the column is one row shorter for them.
        if (!video.isLive) {
            VideoSecondaryText(
                text = video.secondaryText(),
            )
        }
    }
}

@Composable
fun VideoTitle(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    isLive: Boolean,
) {
    // The title wraps to at most two lines; for example, showSecondary true with isSelected false
    // gives titleLarge in onSurface.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = if(isLive) AppTheme.colors.primary
        else AppTheme.colors.onSurface,
        maxLines = 2,
        minLines = 1,
        style = if (isSelected) AppTheme.typography.titleLarge else AppTheme.typography.titleMedium,
    )
}

@Composable
fun VideoSender(
    modifier: Modifier = Modifier,
    senderName: String,
    isSelected: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = senderName,
            modifier = Modifier,
            color = AppTheme.colors.onSurface,
            maxLines = 1,
            style = AppTheme.typography.bodySmall,
        )
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                tint = AppTheme.colors.primary,
            )
        }

    }
}
