/*
 * Models an authentication outcome as idle, failed with an optional message, or succeeded with a
 * User. The toString overrides print different labels from the class names.
 */
package app.auth2

import com.talbevio.android.auth.models.User

sealed class AuthResult {
    object Idle : AuthResult()

    data class Failed(val message: String? = null) : AuthResult() {
        override fun toString(): String {
            return "AuthFailed(message=$message)"
        }
    }

    data class Succeed(val user: User) : AuthResult() {
        override fun toString(): String {
            return "AuthSucceed(user=$user)"
        }
    }
}
