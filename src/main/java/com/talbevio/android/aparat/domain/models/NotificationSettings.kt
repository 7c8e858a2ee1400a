/*
 * Stores per-device on/off notification toggles for five event kinds.
 */
package com.talbevio.android.aparat.domain.models

data class NotificationSettings(
    private val id: String,
    private val like: Boolean,
    private val share: Boolean,
    private val comment: Boolean,
    private val deviceId: String,
    private val likeComment: Boolean,
    private val replayComment: Boolean
) {
    /**
     * True only when all five toggles are off; id and deviceId play no part, so like alone on
     * gives false.
     */
    private val isEmpty = listOf(like, share, comment, likeComment, replayComment).none { it }
}
