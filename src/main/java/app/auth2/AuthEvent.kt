/*
 * Defines the closed set of events an authentication flow can emit: open a URL, report an error,
 * or dismiss.
 */
package app.auth2

import android.net.Uri

sealed class AuthEvent {
    class OpenUrlEvent(val url: Uri) : AuthEvent()
    data class ErrorEvent(val message: String) : AuthEvent() {
        override fun toString(): String {
            return "Failed(message=$message)"
        }
    }

    object DismissedEvent : AuthEvent()
}
