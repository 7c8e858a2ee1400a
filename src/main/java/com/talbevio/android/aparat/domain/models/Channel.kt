/*
 * Models a channel together with its follow state. Channel embeds a Follow, which embeds a Notify,
 * and each level has an EMPTY default built from the EMPTY of the level below. Status and
 * NotifyStatus turn nullable ordinals back into enum values and fall back to a default instead of
 * throwing.
 */
package com.talbevio.android.aparat.domain.models

data class Channel(
    val id: String,
    val name: String,
    val photo: String,
    val follow: Follow,
    val username: String,
    val isVerified: Boolean,
    val isLive: Boolean = false,
    var isSelected: Boolean = false,
    var readableFollowerCount: String = ""
) {
    data class Follow(
        val link: String,
        val status: Status,
        val notify: Notify,
        val userId: Long?
    ) {
        enum class Status {
            FOLLOW, UN_FOLLOW, LOGIN, NO_LINK;

            companion object {
                /**
                 * A null ordinal fails the `!!` and an out-of-range one fails the index lookup,
                 * and both exceptions are caught. So 1 gives UN_FOLLOW, while null, -1 or 7 give
                 * NO_LINK.
                 */
                fun fromOrdinal(ordinal: Int?) = try {
                    Status.entries[ordinal!!]
                } catch (e: Exception) {
                    NO_LINK
                }
            }
        }

        data class Notify(
            val toggleNotifyStatusLink: String,
            val notifyStatus: NotifyStatus
        ) {
            enum class NotifyStatus {
                YES, NO;

                companion object {
                    /**
                     * Uses the same fallback as Status. Only 0 and 1 map directly, and null or any
                     * other index yields NO.
                     */
                    fun fromOrdinal(ordinalValue: Int?) = try {
                        NotifyStatus.entries[ordinalValue!!]
                    } catch (e: Exception) {
                        NO
                    }
                }
            }

            companion object {
                val EMPTY = Notify(
                    toggleNotifyStatusLink = "",
                    notifyStatus = NotifyStatus.NO
                )
            }
        }

        /**
         * Both flags are computed once at construction, from the read-only status and notify
         * values.
         */
        val isFollowed = status == Status.FOLLOW
        val isNotifyEnabled = notify.notifyStatus == Notify.NotifyStatus.YES

        companion object {
            val EMPTY = Follow(
                link = "",
                status = Status.UN_FOLLOW,
                notify = Notify.EMPTY,
                userId = 0
            )
        }
    }

    companion object {
        val EMPTY = Channel(
            id = "",
            name = "",
            photo = "",
            follow = Follow.EMPTY,
            isVerified = false,
            username = ""
        )
    }
}
