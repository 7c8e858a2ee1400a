/*
 * Holds one playlist as a domain value, with two nested enums whose fromOrdinal helpers turn a
 * nullable integer into a constant, falling back to UNKNOWN. EMPTY builds a placeholder from blank
 * strings, an empty video list and UNKNOWN values.
 */
package com.talbevio.android.aparat.domain.models

data class Playlist(
    val id: String,
    val uid: String,
    val title: String,
    val description: String,
    val publishType: PublishType,
    val poster: Poster,
    val videos: List<ListVideo>,
    val readableDate: String,
    val videosCount: String,
    val isSelected: Boolean,
    val followUrl: String,
    val followStatus: FollowStatus,
    val isYours: Boolean
) {
    enum class PublishType {
        PUBLIC, PRIVATE, UNKNOWN;

        companion object {
            fun fromOrdinal(ordinal: Int?): PublishType {
                ordinal ?: return UNKNOWN
                // A null ordinal gives UNKNOWN. An index outside 0..2, such as 3 or -1, makes the
                // lookup throw, and the catch also returns UNKNOWN.
                return try {
                    values()[ordinal]
                } catch (e: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    enum class FollowStatus {
        FOLLOWED, NOT_FOLLOWED, LOGIN, UNKNOWN;

        companion object {
            fun fromOrdinal(ordinal: Int?): FollowStatus {
                ordinal ?: return UNKNOWN
                // This checks bounds rather than catching: with four constants, 1 gives
                // NOT_FOLLOWED, while 4 or -1 give UNKNOWN.
                return if (ordinal < 0 || ordinal >= values().size) UNKNOWN else values()[ordinal]
            }
        }
    }

    companion object {
        val EMPTY = Playlist(
            "",
            "",
            "",
            "",
            PublishType.UNKNOWN,
            Poster.EMPTY,
            emptyList(),
            "",
            "",
            false,
            "",
            FollowStatus.UNKNOWN,
            false
        )
    }
}
