/*
 * Builds a TV navigation drawer that lists ScreenItem entries in a scrolling column below a
 * header. MainDrawer passes all its arguments on to NavigationDrawer, which wraps the tv-material3
 * NavigationDrawer. For each item, NavigationDrawer compares selectedId with the simple class name
 * of the item's screen to decide selection and which modifier to apply. DrawerItem styles one
 * entry, showing either a drawable resource or a remotely loaded image depending on the item
 * subtype, and calls onClick with that item. Three small helpers pick the focused border and
 * colors by selection state, so a focused selected entry keeps its solid primary look while an
 * unselected one gets a light tint and an outline.
 */
package drawer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.DrawerState
import androidx.tv.material3.Icon
import androidx.tv.material3.NavigationDrawer
import androidx.tv.material3.NavigationDrawerItem
import androidx.tv.material3.NavigationDrawerItemDefaults
import androidx.tv.material3.NavigationDrawerScope
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.norbevex.navigation.screen.ScreenData
import com.norbevex.navigation.screen.ScreenItem
import kotlinx.collections.immutable.ImmutableList
import app.navigation2.simpleClassName
import app.ui.theme.AppTheme

/**
 * Draws one drawer entry; it is an extension on NavigationDrawerScope because tv-material3's
 * NavigationDrawerItem needs that receiver.
 */
@Composable
private fun NavigationDrawerScope.DrawerItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    item: ScreenItem,
    onClick: (ScreenItem) -> Unit,
) {
    val shape = NavigationDrawerItemDefaults.shape(shape = AppTheme.shapes.small)
    // Unfocused entries have no border. On focus, only unselected entries get the 2 dp primary
    // outline, because focusBorder returns Border.None when selected is true.
    val border = NavigationDrawerItemDefaults.border(
        border = Border.None,
        focusedBorder = focusBorder(selected = selected),
    )
    // The pressed content color reuses the focused content color at 80% alpha: primary for an
    // unselected entry and onPrimary for a selected one.
    val colors = NavigationDrawerItemDefaults.colors(
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.onSurface,
        inactiveContentColor = AppTheme.colors.onSurfaceVariant,
        focusedContainerColor = focusedContainerColor(selected = selected),
        focusedContentColor = focusedContentColor(selected = selected),
        pressedContentColor = focusedContentColor(selected = selected).copy(alpha = 0.8f),
        selectedContainerColor = AppTheme.colors.primary,
        selectedContentColor = AppTheme.colors.onPrimary,
    )
    NavigationDrawerItem(
        selected = selected,
        onClick = remember(onClick, item) { { onClick(item) } },
        leadingContent = {
            Box(
                modifier = Modifier.size(44.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The 44 dp box gives every entry a fixed-width leading slot with the 20 dp icon
                // centered in it, so titles line up for both item kinds.
                when (item) {
                    is ScreenItem.DrawableItem -> {
                        Icon(
                            painter = painterResource(id = item.icon),
                            contentDescription = stringResource(id = item.title),
                            modifier = Modifier.size(20.dp).align(Alignment.Center)
                        )
                    }
                    is ScreenItem.UrlItem -> {
                        // Coil loads the icon from item.icon and clips it to a circle. For this
                        // subtype, title is a plain string rather than a string resource id.
                        AsyncImage(
                            model = item.icon,
                            contentDescription = item.title,
                            modifier = Modifier.clip(CircleShape).size(20.dp).align(Alignment.Center),
                            // Shown when the remote icon fails to load
                            error = painterResource(id = 2131231089)
                        )
                    }
                }
            }
        },
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // The title follows the same subtype split as the icon, and maxLines = 1 keeps each entry
        // to a single row.
        Text(
            text = when (item) {
                is ScreenItem.DrawableItem -> stringResource(id = item.title)
                is ScreenItem.UrlItem -> item.title
            },
            maxLines = 1,
            style = AppTheme.typography.bodyMedium,
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * When no selectedId is passed, it defaults to the simple class name of the home item's screen, so
 * the home entry is marked selected.
 */
@Composable
fun MainDrawer(
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    items: ImmutableList<ScreenItem>,
    parentModifier: Modifier = Modifier,
    childModifier: Modifier = Modifier,
    selectedId: String = ScreenData.homeItem.screen.simpleClassName(),
    content: @Composable () -> Unit,
    onClick: (ScreenItem) -> Unit,
) {
    NavigationDrawer(
        modifier = modifier,
        selectedId = selectedId,
        childModifier = childModifier,
        parentModifier = parentModifier,
        drawerState = drawerState,
        items = items,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun NavigationDrawer(
    modifier: Modifier = Modifier,
    selectedId: String,
    childModifier: Modifier,
    parentModifier: Modifier,
    drawerState: DrawerState,
    items: ImmutableList<ScreenItem>,
    onClick: (ScreenItem) -> Unit,
    content: @Composable () -> Unit
) {

    // The drawerContent lambda receives the drawer's current value from tv-material3, which is
    // handed to DrawerHeader.
    NavigationDrawer(
        drawerContent = { drawer ->
            Column(
                modifier = parentModifier.fillMaxHeight()
                    .background(color = AppTheme.colors.surface)
                    .padding(horizontal = 24.dp, vertical = 32.dp)
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DrawerHeader(drawer)
                Spacer(modifier = Modifier.weight(1f))
                for (item in items) {
                    // Only the entry whose screen name equals selectedId gets childModifier; all
                    // other entries get a plain Modifier. If several items share a screen class,
                    // every one of them matches.
                    DrawerItem(
                        modifier = if (selectedId == item.screen.simpleClassName()) childModifier else Modifier,
                        selected = selectedId == item.screen.simpleClassName(),
                        item = item,
                        onClick = onClick
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        },
        modifier = modifier.fillMaxHeight(),
        drawerState = drawerState,
        content = content
    )
}

/**
 * Returns no border when selected. Otherwise it returns a 2 dp primary stroke in the small shape,
 * matching the item's own shape.
 */
@Composable
fun focusBorder(selected: Boolean): Border = if (selected) {
    Border.None
} else {
    Border(
        border = BorderStroke(2.dp, AppTheme.colors.primary),
        shape = AppTheme.shapes.small
    )
}

/**
 * For example, a focused unselected entry gets primary at 0.08 alpha, a faint tint, while a
 * selected one gets full primary.
 */
@Composable
fun focusedContainerColor(selected: Boolean) = if (selected) {
    AppTheme.colors.primary
} else {
    AppTheme.colors.primary.copy(alpha = 0.08f)
}

/**
 * Pairs with focusedContainerColor: onPrimary on a solid primary container when selected, and
 * primary content on the faint tint otherwise.
 */
@Composable
fun focusedContentColor(selected: Boolean) = if (selected) {
    AppTheme.colors.onPrimary
} else {
    AppTheme.colors.primary
}
