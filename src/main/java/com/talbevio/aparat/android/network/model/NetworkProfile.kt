/*
 * Describes a user profile as received in JSON, mapping each snake_case key to a Kotlin property
 * through @Json names held in private constants. Every property is nullable, so absent or null
 * keys never stop construction. Counts and dates stay as strings, while the watch-later playlist
 * id is a Long. hasIncome is derived once from incomeType when the object is built.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfile(
    @Json(name = ID_KEY)
    val id: String?,
    @Json(name = NAME_KEY)
    val name: String?,
    @Json(name = USERNAME_KEY)
    val username: String?,
    @Json(name = FOLLOWERS_COUNT_KEY)
    val followerCount: String?,
    @Json(name = FOLLOW_COUNT_KEY)
    val followCount: String?,
    @Json(name = VIDEO_COUNT_KEY)
    val videoCount: String?,
    @Json(name = AVATAR_SMALL_KEY)
    val avatarSmall: String?,
    @Json(name = AVATAR_MEDIUM_KEY)
    val avatarMedium: String?,
    @Json(name = COVER_KEY)
    val cover: String?,
    @Json(name = VIDEO_VISIT_COUNT_KEY)
    val videoVisitCount: String?,
    @Json(name = PRIORITY_KEY)
    val priority: String?,
    @Json(name = DESCRIPTION_KEY)
    val description: String?,
    @Json(name = FOLLOW_KEY)
    val follow: NetworkFollowWrapper?,
    @Json(name = START_DATE_KEY)
    val startDate: String?,
    @Json(name = START_DATE_JALALI_KEY)
    val startDateJalali: String?,
    @Json(name = MORE_KEY)
    val more: NetworkProfileMoreContainer?,
    @Json(name = MOBILE_KEY)
    val mobile: String?,
    @Json(name = INCOME_TYPE_KEY)
    val incomeType: String?,
    @Json(name = EMAIL)
    val email: String?,
    @Json(name = WATCH_LATER_PLAYLIST_ID_KEY)
    val watchLaterPlaylistId: Long?,
) {
    /**
     * The comparison uses ==, so it is case-sensitive: incomeType "producer" gives true, while
     * "Producer" or null gives false. It is declared in the body, so it is left out of equals,
     * hashCode, toString and copy, and the JSON adapter neither reads nor writes it.
     */
    val hasIncome: Boolean = incomeType == INCOME_TYPE_PRODUCER

    /**
     * These names must stay in step with the literal keys in NetworkProfileJsonAdapter, which
     * spells them out separately.
     */
    companion object {
        private const val INCOME_TYPE_PRODUCER = "producer"
        private const val ID_KEY = "id"
        private const val NAME_KEY = "name"
        private const val USERNAME_KEY = "username"
        private const val FOLLOWERS_COUNT_KEY = "follower_cnt"
        private const val FOLLOW_COUNT_KEY = "follow_cnt"
        private const val VIDEO_COUNT_KEY = "video_cnt"
        private const val AVATAR_SMALL_KEY = "pic_s"
        private const val AVATAR_MEDIUM_KEY = "pic_m"
        private const val COVER_KEY = "cover_src"
        private const val VIDEO_VISIT_COUNT_KEY = "video_visit"
        private const val PRIORITY_KEY = "priority"
        private const val DESCRIPTION_KEY = "description"
        private const val FOLLOW_KEY = "follow"
        private const val START_DATE_KEY = "start_date"
        private const val START_DATE_JALALI_KEY = "start_date_jalali"
        private const val MORE_KEY = "more"
        private const val MOBILE_KEY = "mobile_valid"
        private const val INCOME_TYPE_KEY = "income_type"
        private const val EMAIL = "email"
        private const val WATCH_LATER_PLAYLIST_ID_KEY = "watch_later_playlist_id"
    }
}
