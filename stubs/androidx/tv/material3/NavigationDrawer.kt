// STAND-IN for androidx.tv:tv-material (androidx.tv.material3), which no registry serves: the standard
// NavigationDrawer with its DrawerState and NavigationDrawerItem, with the members the app calls. The
// drawer sits beside the content in a Row and opens while focus is inside it; an item is a clickable
// Surface of this stand-in that shows its content only while the drawer is open.
package androidx.tv.material3

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

enum class DrawerValue { Closed, Open }

class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    var currentValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

interface NavigationDrawerScope {
    /** Whether the drawer is open, that is focus is inside it. */
    val hasFocus: Boolean
}

private class DrawerScope(override val hasFocus: Boolean) : NavigationDrawerScope

@Composable
fun NavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    content: @Composable () -> Unit,
) {
    Row(modifier) {
        Box(
            Modifier
                .onFocusChanged { drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed) }
                .focusGroup()
        ) {
            DrawerScope(drawerState.currentValue == DrawerValue.Open).drawerContent(drawerState.currentValue)
        }
        Box(Modifier.weight(1f)) { content() }
    }
}

class NavigationDrawerItemColors(
    val containerColor: Color,
    val contentColor: Color,
    val inactiveContentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
)

object NavigationDrawerItemDefaults {
    @Composable
    fun shape(shape: Shape) = ClickableSurfaceDefaults.shape(shape)

    @Composable
    fun border(border: Border, focusedBorder: Border) = ClickableSurfaceDefaults.border(border, focusedBorder)

    fun colors(
        containerColor: Color,
        contentColor: Color,
        inactiveContentColor: Color,
        focusedContainerColor: Color,
        focusedContentColor: Color,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color,
        selectedContainerColor: Color,
        selectedContentColor: Color,
    ) = NavigationDrawerItemColors(
        containerColor, contentColor, inactiveContentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, selectedContainerColor, selectedContentColor,
    )
}

/**
 * A selected item keeps its selected colours while the drawer is closed; other items take the inactive
 * content colour then. Focus and press take the focused and pressed colours; the item does not scale.
 * Its semantics tell whether it is selected.
 */
@Composable
fun NavigationDrawerScope.NavigationDrawerItem(
    selected: Boolean,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    shape: ClickableSurfaceShape,
    colors: NavigationDrawerItemColors,
    border: ClickableSurfaceBorder,
    content: @Composable () -> Unit,
) {
    val containerColor = if (selected) colors.selectedContainerColor else colors.containerColor
    val contentColor = when {
        selected -> colors.selectedContentColor
        hasFocus -> colors.contentColor
        else -> colors.inactiveContentColor
    }
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { this.selected = selected },
        shape = shape,
        colors = ClickableSurfaceColors(
            containerColor, contentColor, colors.focusedContainerColor, colors.focusedContentColor,
            colors.pressedContainerColor, colors.pressedContentColor, containerColor, contentColor,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = border,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingContent()
            if (hasFocus) content()
        }
    }
}
