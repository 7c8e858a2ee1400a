package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.player.detail.MenuItem
import app.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A dialog's title over its items, each with its icon, primary and secondary text. The item at
 * initialSelectedItemIndex shows as selected and takes the dialog's focus.
 */
@Composable
fun DialogItems(
    initialFocusRequester: FocusRequester,
    title: String,
    items: ImmutableList<MenuItem>,
    initialSelectedItemIndex: Int = 0,
    onItemClick: (MenuItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text(text = title, color = AppTheme.colors.onSurface, style = AppTheme.typography.titleMedium)
        }
        itemsIndexed(items) { index, item ->
            val selected = index == initialSelectedItemIndex
            DialogRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (selected) Modifier.focusRequester(initialFocusRequester) else Modifier),
                selected = selected,
                onClick = { onItemClick(item) },
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    if (item.icon != 0) {
                        Icon(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                    }
                    Column {
                        Text(text = item.primary, style = AppTheme.typography.bodyLarge)
                        if (item.secondary.isNotEmpty()) {
                            Text(text = item.secondary, style = AppTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
