package com.norbevex.navigation.screen

/**
 * The constructor is private, so only the nested DrawableItem and UrlItem can extend ScreenItem.
 */
sealed class ScreenItem private constructor(open val screen: Screen) {

    data class DrawableItem(override val screen: Screen, val title: Int, val icon: Int) :
        ScreenItem(screen)

    data class UrlItem(val icon: String, val title: String, override val screen: Screen) :
        ScreenItem(screen)
}
