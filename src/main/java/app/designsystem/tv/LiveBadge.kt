/*
 * Draws a small rounded pill holding a live icon, with a red dot in front of it that animates in
 * and out as isLive changes. The pill's background color and medium shape, and the icon's tint,
 * come from AppTheme rather than fixed values.
 */
package app.designsystem.tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme

@Composable
fun LiveBadge(
    modifier: Modifier = Modifier,
    isLive: Boolean = false,
) {
    val theme = AppTheme
    val shape = theme.shapes.medium

    // The 6.dp gap is placed between children, so once the dot has fully exited the row holds only
    // the icon plus its padding.
    Row(
        modifier = modifier
            .background(theme.colors.surfaceVariant, shape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indicator that is only shown while the badge is live
        AnimatedVisibility(visible = isLive) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(Color.Red, CircleShape)
            )
        }
        // The icon is drawn in every state; only the dot depends on isLive.
        Icon(
            painter = painterResource(R.drawable.ic_live),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = theme.colors.primary
        )
    }
}
