package categoryui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.designsystem.tv.EmptyState
import com.talbevio.aparat.tv.R

/**
 * A tab without videos: the empty state, a retry of the tab and a move to the next tab.
 */
@Composable
fun EmptyVideosState(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    onNextCategoryClick: () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        EmptyState()
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
            Button(onClick = onNextCategoryClick) { Text(stringResource(R.string.next_category)) }
        }
    }
}
