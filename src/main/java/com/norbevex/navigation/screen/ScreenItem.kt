package com.norbevex.navigation.screen

sealed class ScreenItem {
    open val screen: Screen

    /**
     * Private, so only the nested DrawableItem and UrlItem can extend ScreenItem.
     */
    private constructor(screen: Screen) {
        this.screen = screen
    }

    data class DrawableItem(override val screen: Screen, val title: Int, val icon: Int) :
        ScreenItem(screen)

    data class UrlItem(val icon: String, val title: String, override val screen: Screen) :
        ScreenItem(screen)
}
