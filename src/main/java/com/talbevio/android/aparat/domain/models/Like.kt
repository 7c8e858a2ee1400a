/*
 * Holds the state of a like control: a link, a count kept as text, a like or unlike status and a
 * toggling flag; the empty default is unliked with count "0".
 */
package com.talbevio.android.aparat.domain.models

data class Like(
    val likeToggleInfo: LikeToggleInfo
) {

    companion object {
        val empty = Like(
            likeToggleInfo = LikeToggleInfo.empty
        )
    }
    data class LikeToggleInfo(
        val link: String,
        val count: String,
        val status: LikeStatus,
        val toggling: Boolean = false
    ) {
        /**
         * Worked out once, when the object is built, from status.
         */
        val liked: Boolean = status == LikeStatus.LIKE
        companion object {
            val empty = LikeToggleInfo(link = "", count = "0", status = LikeStatus.UNLIKE, toggling = false)
        }
        enum class LikeStatus {
            LIKE, UNLIKE
        }
    }
}
