package mainscreen

import com.norbevex.navigation.screen.ScreenData
import com.norbevex.navigation.screen.ScreenItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The main screen's drawer items and whether a user is logged in.
 */
data class MainContainerState(
    val drawerItems: ImmutableList<ScreenItem> = ScreenData.items.toImmutableList(),
    val isLoggedIn: Boolean = false,
)
