/*
 * Sealed authentication state whose only case is Login.
 */
package app.channel.model

sealed class AuthState {
    data object Login : AuthState()
}
