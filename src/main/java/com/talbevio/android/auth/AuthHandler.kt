/*
 * Tracks whether a user is signed in and publishes changes two ways: a state flow of SessionState
 * returned by getLoginState, and a LiveData of AuthResult events. Both logout and onUserLoggedIn
 * post an event, then update the flow. On the observed lifecycle's ON_DESTROY, onDestroy drops the
 * context and session references.
 */
package com.talbevio.android.auth

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData

import app.auth2.AuthConfig
import app.auth2.AuthResult
import app.auth2.SessionState

import com.talbevio.android.auth.models.User

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.MutableStateFlow

import com.talbevio.aparat.tv.R

class AuthHandler : LifecycleObserver {

    /**
     * Held weakly so this handler does not keep a Context alive; onUserLoggedIn skips its toast
     * when the reference is null or cleared.
     */
    private var contextRef: WeakReference<Context>? = null

    private var eventLiveData: MutableLiveData<AuthResult>? = MutableLiveData()

    private var session: AuthConfig? = null

    /**
     * Seeded once from the stored User at construction; later changes come through logout and
     * onUserLoggedIn.
     */
    private val loginState = MutableStateFlow(initialLoginState())

    private fun initialLoginState(): SessionState {
        val user = User
        // The state comes from whatever token User holds when this handler is built; with no token
        // it starts LoggedOut.
        return if (user.hasJwtToken()) {
            SessionState.LoggedIn(user)
        } else {
            SessionState.LoggedOut
        }
    }

    fun logout() {
        // postValue is asynchronous, so observers get Idle on the main thread after this method
        // returns.
        eventLiveData?.postValue(AuthResult.Idle)
        loginState.value = SessionState.LoggedOut
    }

    fun onUserLoggedIn(loggedInUser: User) {
        contextRef?.get()?.let {
            Toast.makeText(
                it,
                it.getString(R.string.login_success_message),
                Toast.LENGTH_SHORT
            ).show()
        }

        eventLiveData?.postValue(
            AuthResult.Succeed(loggedInUser)
        )
        loginState.value = SessionState.LoggedIn(loggedInUser)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        contextRef?.clear()
        contextRef = null
        session = null
    }

    fun getLoginState() = loginState

    companion object
}
