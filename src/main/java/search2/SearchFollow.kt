/*
 * Holds follow state for a channel; EMPTY zeroes both ids, is unfollowed and leaves the strings
 * empty.
 */
package search2

data class SearchFollow(
    val id: Long,
    val userId: Long,
    val isFollowed: Boolean,
    val link: String,
    val followerCount: String
) {
    companion object {
        val EMPTY = SearchFollow(
            id = 0,
            userId = 0,
            isFollowed = false,
            link = "",
            followerCount = ""
        )
    }
}
