/*
 * Holds one ad entry: identifiers, a duration in seconds plus a readable form, callback and
 * thumbnail URLs, its position and type, a video id and a Channel. The empty value uses UNKNOWN
 * for both enums and Channel.EMPTY, so it has no nulls.
 */
package com.talbevio.android.aparat.domain.models

data class DiscoveryAd(
    val id: String,
    val durationInSeconds: Long,
    val readableDuration: String,
    val channelUrl: String,
    val clickCallbackUrl: String,
    val receivedCallbackUrl: String,
    val userViewCallbackUrl: String,
    val positionType: PositionType,
    val date: String,
    val thumbnailUrl: String,
    val title: String,
    val type: AdType,
    val uid: String,
    val videoId: Int,
    val channel: Channel
) {

    companion object {
        val empty: DiscoveryAd =
            DiscoveryAd(
                id = "",
                durationInSeconds = 0L,
                readableDuration = "",
                channelUrl = "",
                clickCallbackUrl = "",
                date = "",
                positionType = PositionType.UNKNOWN,
                receivedCallbackUrl = "",
                userViewCallbackUrl = "",
                thumbnailUrl = "",
                title = "",
                type = AdType.UNKNOWN,
                uid = "",
                videoId = 0,
                channel = Channel.EMPTY
            )
    }

    enum class AdType {

        VIDEO,
        IMAGE,
        EVENT,
        CUSTOM,
        UNKNOWN;

        /**
         * The empty companion lets extension functions be declared on AdType.Companion and called
         * as AdType.name(...).
         */
        companion object
    }

    enum class PositionType {

        DISCOVERY,
        UNDER_VIDEO,
        UNKNOWN;

        /**
         * As with AdType, the empty companion exists to hold extension functions on
         * PositionType.Companion.
         */
        companion object
    }
}
