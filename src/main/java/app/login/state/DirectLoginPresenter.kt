package app.login.state

import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The direct login's logic behind its view model: the screen state, the one-off effects, and the
 * requests for a code, an SMS link and the poll that waits for the login to be confirmed.
 */
interface DirectLoginPresenter {
    val events: Flow<DirectLoginEffect>
    val state: StateFlow<LoginState>

    fun startObserving(viewModelScope: CoroutineScope)

    fun observeLifecycle(viewLifeCycleScope: CoroutineScope)

    fun onEvent(event: DirectLoginEvent)

    suspend fun resendLoginLinkBySms()

    suspend fun retrySendLoginLinkBySms()

    suspend fun retryFetchLoginMethods()

    suspend fun retryPeriodicCheckVerifyCode(code: String, scope: CoroutineScope)

    suspend fun onSendLoginLinkBySms(phoneNumber: String)
}
