package com.norbevex.navigation.screen

import kotlinx.serialization.Serializable

/**
 * The drawer's sections; each is the route of its nested graph in MainNavigation.
 */
@Serializable
sealed class DrawerScreen : Screen() {
    @Serializable
    object Search : DrawerScreen()

    @Serializable
    object Home : DrawerScreen()

    @Serializable
    object Category : DrawerScreen()

    @Serializable
    object Live : DrawerScreen()

    @Serializable
    object Following : DrawerScreen()

    @Serializable
    object Profile : DrawerScreen()
}
