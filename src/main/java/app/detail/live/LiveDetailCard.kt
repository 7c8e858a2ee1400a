/*
 * Draws a clickable card of details for a live stream. DetailCard passes an isLive flag into its
 * content lambda, which flows through LiveDetail into LiveDescription. There it switches the tint
 * between the theme's error and onSurfaceVariant colours. Each text line is an annotated string
 * that reserves an inline slot under the key "imageId" and fills it with an icon from the matching
 * inlineContent map entry.
 */
package app.detail.live

import com.talbevio.aparat.tv.R
import controller.DetailCard
import controller.DetailColumn
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

@Composable
fun LiveDetailCard(
    modifier: Modifier = Modifier,
    title: String,
    category: String,
    totalView: String,
    startTime: String,
    onlineCount: String,
    onClick: () -> Unit,
) {
    // The caller's modifier sizes the card itself. isLive is not a parameter here; DetailCard
    // decides it and hands it to the content lambda.
    DetailCard(
        modifier = modifier,
        onClick = onClick,
        content = { isLive ->
            LiveDetail(
                modifier = Modifier.fillMaxHeight(),
                title = title,
                category = category,
                totalView = totalView,
                startTime = startTime,
                isLive = isLive,
                onlineCount = onlineCount,
            )
        }
    )
}

// category and startTime are accepted but not shown
@Composable
private fun LiveDetail(
    modifier: Modifier = Modifier,
    title: String,
    category: String,
    totalView: String,
    startTime: String,
    isLive: Boolean,
    onlineCount: String,
) {
    // The padding is asymmetric: 32 at the start, 24 at the end and 20 at top and bottom. selected
    // follows isLive, and views gets an empty lambda, so this composable puts nothing in that
    // slot.
    DetailColumn(
        modifier = modifier.padding(
            start = Dp(32F),
            top = Dp(20F),
            end = Dp(24F),
            bottom = Dp(20F),
        ),
        title = title,
        selected = isLive,
        description = {
            LiveDescription(
                description = totalView,
                isLive = isLive,
                count = onlineCount,
            )
        },
        views = {},
    )
}

// description is accepted but not shown
@Composable
private fun LiveDescription(
    modifier: Modifier = Modifier,
    description: String,
    isLive: Boolean,
    count: String,
) {
    // The same tint colours both the text and the inline icon, so the two always switch together.
    val iconTint = if (isLive) {
        AppTheme.colors.error
    } else {
        AppTheme.colors.onSurfaceVariant
    }

    val text = buildAnnotatedString {
        // This id must equal the key in the inlineContent map below, because Text uses that key to
        // find which icon goes in this spot.
        appendInlineContent("imageId")
        append(" ")
        // count fills the format argument of live_online_count, so a count of "12" is substituted
        // into that string resource.
        append(
            stringResource(
                R.string.live_online_count,
                count,
            )
        )
    }

    Text(
        text = text,
        modifier = modifier,
        color = iconTint,
        inlineContent = mapOf(
            "imageId" to InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_live_online),
                    contentDescription = "",
                    tint = iconTint,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        ),
        style = AppTheme.typography.bodyMedium
    )
}

/**
 * Builds the line "[icon] views . start", for example views "1.2K" and time "20:00" give the icon,
 * then "1.2K . ", then live_start_time formatted with "20:00". It uses the smaller bodySmall
 * style.
 */
@Composable
private fun LiveViews(
    modifier: Modifier = Modifier,
    views: String,
    time: String,
    isLive: Boolean,
) {
    val iconTint = if (isLive) {
        AppTheme.colors.error
    } else {
        AppTheme.colors.onSurfaceVariant
    }

    // The spaces on both sides keep the dot apart from the view count and the start-time text.
    val dot = " . "

    val text = buildAnnotatedString {
        appendInlineContent("imageId")
        append(" ")
        append(views)
        append(dot)
        append(
            stringResource(
                R.string.live_start_time,
                time
            )
        )
    }

    Text(
        text = text,
        modifier = modifier,
        color = iconTint,
        inlineContent = mapOf(
            "imageId" to InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // This follows the same key pattern as LiveDescription but draws ic_live_views
                // instead of ic_live_online.
                Icon(
                    painter = painterResource(id = R.drawable.ic_live_views),
                    contentDescription = "",
                    tint = iconTint,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        ),
        style = AppTheme.typography.bodySmall
    )
}
