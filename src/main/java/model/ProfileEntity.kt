package model

/**
 * A row of cache_profile: a channel's profile, the signed-in user's when isCurrentUser is set.
 */
data class ProfileEntity(
    val id: String,
    val username: String,
    val name: String?,
    val followerCount: String?,
    val followCount: String?,
    val videoCount: String?,
    val avatarSmall: String?,
    val avatarMedium: String?,
    val cover: String?,
    val videoVisitCount: String?,
    val priority: String?,
    val description: String?,
    val startDate: String?,
    val startDateJalali: String?,
    val isCurrentUser: Boolean = true,
    val mobile: String?,
    val email: String?,
    @get:JvmName("isIncome") val hasIncome: Boolean,
)
