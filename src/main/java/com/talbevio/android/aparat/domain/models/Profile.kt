/*
 * Holds a user profile as display strings plus nested ProfileMore, Channel.Follow and
 * ProfileStartDate values. EMPTY is a placeholder built from blank strings, false, null and each
 * nested type's empty value.
 */
package com.talbevio.android.aparat.domain.models

data class Profile(
    val id: String,
    val name: String,
    val cover: String,
    val email: String,
    val mobile: String,
    val username: String,
    val priority: String,
    val more: ProfileMore,
    val hasIncome: Boolean,
    val videoCount: String,
    val followCount: String,
    val avatarSmall: String,
    val description: String,
    val avatarMedium: String,
    val followerCount: String,
    val follow: Channel.Follow,
    val videoVisitCount: String,
    val watchLaterPlaylistId: Long?,
    val startDate: ProfileStartDate
) {
    companion object {
        /**
         * watchLaterPlaylistId is the only nullable field, so EMPTY gives it null rather than a
         * blank. The counts are strings, not numbers.
         */
        val EMPTY = Profile(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ProfileMore.empty,
            false,
            "",
            "",
            "",
            "",
            "",
            "",
            Channel.Follow.EMPTY,
            "",
            null,
            ProfileStartDate.empty
        )
    }
}
