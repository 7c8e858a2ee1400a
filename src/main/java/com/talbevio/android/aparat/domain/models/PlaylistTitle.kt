/*
 * Pairs optional public and private playlist titles, both defaulting to null.
 */
package com.talbevio.android.aparat.domain.models

data class PlaylistTitle(
    val publicTitle: String? = null,
    val privateTitle: String? = null
)
