/*
 * Tracks whether a user is signed in and publishes each change in two ways: as an AuthResult on a
 * LiveData event channel and as a SessionState in a StateFlow. The starting state comes from
 * whether User holds a JWT token. After that, logout, sessionExpired and onLoginSuccess each
 * overwrite the state. As a lifecycle observer, the manager drops its context and listener
 * references when its owner is destroyed.
 */
package app.auth.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.widget.Toast
import app.auth2.AuthConfig
import app.auth2.AuthResult
import app.auth2.SessionState
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.tv.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionManager : DefaultLifecycleObserver {
    private var contextRef: WeakReference<Context>? = null
    private var listener: AuthConfig? = null

    private var eventChannel: MutableLiveData<AuthResult>? = MutableLiveData()

    /**
     * Computed once, when the manager is built, and not re-read later. Changes arrive only through
     * the methods below or through writes to the mutable flow that getSessionState hands out.
     */
    private val sessionState = MutableStateFlow(resolveState())

    private fun resolveState(): SessionState =
        if (User.hasJwtToken())
            SessionState.LoggedIn(User)
        else SessionState.LoggedOut

    fun getSessionState(): MutableStateFlow<SessionState> = sessionState

    fun logout() {
        User.clear()
        // postValue can be called from any thread and delivers the value later on the main thread,
        // while the setValue calls in the other methods must run on the main thread.
        eventChannel?.postValue(AuthResult.Idle)

        sessionState.update { SessionState.LoggedOut }
    }

    fun sessionExpired() {
        eventChannel?.setValue(AuthResult.Failed())
        sessionState.update { SessionState.LoggedOut }
    }

    fun onLoginSuccess(loggedInUser: User) {
        contextRef?.get()?.let { context ->
            Toast.makeText(
                context, context.getString(R.string.login_success_message), Toast.LENGTH_SHORT
            ).show()
        }

        eventChannel?.setValue(AuthResult.Succeed(loggedInUser))

        sessionState.update { SessionState.LoggedIn(loggedInUser) }
    }

    // Drops the held context and listener references
    override fun onDestroy(owner: LifecycleOwner) {
        contextRef?.clear()
        contextRef = null
        listener = null
    }

    companion object
}
