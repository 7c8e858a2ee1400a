/*
 * Declares a closed set of serializable singleton screens; since Screen is sealed, a when over it
 * can be exhaustive, and each object can be encoded by kotlinx.serialization.
 */
package com.norbevex.navigation.screen

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {
    @Serializable
    object Main : Screen()

    @Serializable
    object Splash : Screen()

    @Serializable
    object Channel : Screen()

    @Serializable
    object Topics : Screen()

    @Serializable
    object Update : Screen()

    @Serializable
    object FollowingList : Screen()

    @Serializable
    object HomeList : Screen()

    @Serializable
    object LiveList : Screen()

    @Serializable
    object Upcoming : Screen()
}
