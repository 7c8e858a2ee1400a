package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * Nothing to show: the empty state and a button back to the home section.
 */
@Composable
fun EmptyContent(modifier: Modifier = Modifier, onBackToHomeClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EmptyState()
        Button(onClick = onBackToHomeClick) { Text(stringResource(R.string.home)) }
    }
}
