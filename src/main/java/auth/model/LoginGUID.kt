/*
 * Holds a login GUID with its type, message and validity; `empty` returns one shared instance with
 * blank strings and zero validity.
 */
package auth.model

import androidx.annotation.Keep

@Keep
data class LoginGUID(
    val guid: String,
    val type: String,
    val message: String,
    val validity: Long,
) {
    companion object {
        private val EMPTY = LoginGUID(
            guid = "",
            type = "",
            message = "",
            validity = 0L,
        )

        val empty: LoginGUID
            get() = EMPTY
    }
}
