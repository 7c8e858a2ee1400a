@file:JvmName("ChannelKt")

package com.talbevio.android.aparat.domain.models

/**
 * Arguments are positional and must follow Channel's constructor order. isSelected and
 * readableFollowerCount take their defaults.
 */
fun Profile.toChannel(): Channel {
    return Channel(
        /* id = */id,
        /* name = */name,
        /* photo = */avatarSmall,
        /* follow = */follow,
        /* username = */username,
        /* isVerified = */false,
        /* isLive = */false
    )
}
