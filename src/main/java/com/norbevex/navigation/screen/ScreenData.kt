/*
 * Builds one DrawableItem per entry, pairing a screen with a string resource id and a drawable
 * resource id, then gathers all six into items in a fixed order; the named vals stay public for
 * direct lookup.
 */
package com.norbevex.navigation.screen

import com.talbevio.aparat.tv.R.drawable as DrawerIcons
import com.talbevio.aparat.tv.R.string as DrawerTitles

object ScreenData {
    /**
     * Left unassigned here and set in init, which runs after the six item initializers above
     * because Kotlin runs property initializers and init blocks top to bottom.
     */
    val items: List<ScreenItem.DrawableItem>

    val searchItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Search,
        title = DrawerTitles.search,
        icon = DrawerIcons.search
    )
    val homeItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Home,
        title = DrawerTitles.home,
        icon = DrawerIcons.home
    )
    val categoryItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Category,
        title = DrawerTitles.category,
        icon = DrawerIcons.category
    )


    val liveItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Live,
        title = DrawerTitles.live,
        icon = DrawerIcons.live
    )
    val followingItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Following,
        title = DrawerTitles.following,
        icon = DrawerIcons.following
    )
    val profileItem = ScreenItem.DrawableItem(
        screen = DrawerScreen.Profile,
        title = DrawerTitles.profile,
        icon = DrawerIcons.profile
    )

    init {
        // Order is kept as written, so search sits at index 0 and profile at index 5.
        items = listOf(
            *arrayOf<ScreenItem.DrawableItem>(
                searchItem,
                homeItem,
                categoryItem,
                liveItem,
                followingItem,
                profileItem
            )
        )
    }
}
