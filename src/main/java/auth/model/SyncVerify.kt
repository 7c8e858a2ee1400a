/*
 * Carries a sync verification result: a `SyncResult` of ERROR or SUCCESS, the message, tokens and
 * user details.
 */
package auth.model

data class SyncVerify(
    val id: Int,
    val type: SyncResult,
    val message: String,
    val ltoken: String,
    val ltokenOld: String,
    val name: String,
    val email: String,
    val mobileNumber: String,
    val username: String,
    val displayName: String,
    val jwt: String,
) {
    enum class SyncResult {
        ERROR,
        SUCCESS,
    }

    companion object {
        private val EMPTY = SyncVerify(
            id = 0,
            type = SyncResult.ERROR,
            message = "",
            ltoken = "",
            ltokenOld = "",
            name = "",
            email = "",
            mobileNumber = "",
            username = "",
            displayName = "",
            jwt = "",
        )

        /**
         * Returns the same shared instance on every call; it is typed ERROR with blank fields, so
         * `hasJwt` is false on it.
         */
        val empty: SyncVerify
            get() = EMPTY
    }

    val hasJwt: Boolean
        get() = jwt.isNotEmpty()
}
