/*
 * Outcome of a playlist follow request: a message, the follow URL and the new status. EMPTY leaves
 * them blank and UNKNOWN.
 */
package com.talbevio.android.aparat.domain.models

data class PlaylistFollowResult(
    val message: String,
    val followUrl: String,
    val followStatus: Playlist.FollowStatus
) {
    companion object {
        val EMPTY = PlaylistFollowResult("", "", Playlist.FollowStatus.UNKNOWN)
    }
}
