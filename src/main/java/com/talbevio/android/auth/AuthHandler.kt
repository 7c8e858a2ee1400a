package com.talbevio.android.auth

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData

import authstate.AuthEvent
import authstate.AuthSession
import authstate.LoginState

import com.talbevio.android.auth.models.User

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.MutableStateFlow

import com.talbevio.aparat.tv.R

/**
 * Held weakly so this handler never keeps a Context alive; onDestroy also drops it.
 */
class AuthHandler : LifecycleObserver {

    private var contextRef: WeakReference<Context>? = null

    private var eventLiveData: MutableLiveData<AuthEvent>? = MutableLiveData()

    private var session: AuthSession? = null

    /**
     * Seeded once from User.current at construction; later changes come through logout and
     * onUserLoggedIn.
     */
    private val loginState = MutableStateFlow(initialLoginState())

    private fun initialLoginState(): LoginState {
        val user = User.current
        return if (user.isLoggedIn()) {
            LoginState.LoggedIn(user)
        } else {
            LoginState.LoggedOut
        }
    }

    fun logout() {
        eventLiveData?.postValue(AuthEvent.LoggedOut())
        loginState.value = LoginState.LoggedOut
    }

    fun onUserLoggedIn(loggedInUser: User) {
        // When no Context is held the toast is skipped, but the event and state update below still
        // happen.
        contextRef?.get()?.let {
            Toast.makeText(
                it,
                it.getString(R.string.login_success_message),
                Toast.LENGTH_SHORT
            ).show()
        }

        eventLiveData?.postValue(
            AuthEvent.LoggedIn(loggedInUser)
        )
        loginState.value = LoginState.LoggedIn(loggedInUser)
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
