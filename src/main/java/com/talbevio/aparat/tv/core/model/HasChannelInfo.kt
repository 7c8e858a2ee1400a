package com.talbevio.aparat.tv.core.model

/**
 * A video's channel: its avatar, name and username, and whether it is official.
 */
interface HasChannelInfo {
    fun getImageUrl(): String

    fun getChannelName(): String

    fun getUsername(): String

    fun isOfficial(): Boolean
}
