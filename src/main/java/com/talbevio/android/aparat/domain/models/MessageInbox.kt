/*
 * Holds one inbox entry: a user's identity, status flags and latest message, compared by value
 * across all nine fields.
 */
package com.talbevio.android.aparat.domain.models

data class MessageInbox(
    private var id: String,
    private var avatar: String,
    private var name: String,
    private var username: String,
    private var isFollowed: Boolean,
    private var link: String,
    private var isVerified: Boolean,
    private var isOnline: Boolean,
    private var latestMessage: LatestMessage,
)
