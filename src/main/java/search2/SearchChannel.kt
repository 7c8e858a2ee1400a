/*
 * Holds a search result's channel details with its follow state; EMPTY is a default instance with
 * empty strings, verified false and follow set to SearchFollow.EMPTY.
 */
package search2

data class SearchChannel(
    val id: String,
    val name: String,
    val username: String,
    val displayableName: String,
    val avatar: String,
    val verified: Boolean,
    val follow: SearchFollow,
    val followersCount: String
) {
    companion object {
        val EMPTY = SearchChannel(
            id = "",
            name = "",
            username = "",
            displayableName = "",
            avatar = "",
            verified = false,
            follow = SearchFollow.EMPTY,
            followersCount = ""
        )
    }
}
