/*
 * Drives a direct-login screen that offers two ways to sign in: polling a server-issued verify
 * code that is shown as a QR code, and polling a guid returned after a login link is sent by SMS.
 * SavedStateHandle holds the screen, phone number, code, QR URL, guid, guid validity and next
 * SMS-resend time. startObserving and observeLifecycle collect those keys and copy them into the
 * exposed LoginState, while one-off UI effects go out through a channel. Actions move the flow
 * along by writing keys: a new guid, code or screen starts polling, and each new poll cancels and
 * awaits the previous one.
 */
package com.talbevio.aparat.tv.features.direclogin

import androidx.lifecycle.SavedStateHandle
import app.directlogin.data.DirectLoginSubmitter
import app.directlogin.data.SmsLoginSender
import app.directlogin.data.VerifyCodeRequester
import app.auth.session.SessionManager
import app.auth2.UserAccount
import app.login.state.LoginScreen
import app.login.state.LoginState
import app.login.state.DirectLoginPresenter
import app.login.state.isPhoneNumberValid
import app.timer.CountdownController
import app.util.coroutines.launchRepeatingWhile
import app.util.coroutines.nowMillis
import auth.model.DirectLoginException
import auth.model.DirectLoginSendSmsLimitException
import auth.model.DirectLoginWrongPhoneNumberException
import auth.model.LoginGUID
import auth.model.SyncVerify
import com.talbevio.android.auth.models.User
import dagger.Lazy
import errors.ErrorFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import logging.Logger

/**
 * Depends on a SessionManager plus use cases wrapped in dagger Lazy, so a use case is only built
 * on its first get() call.
 */
class DirectLoginViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val verifyCodeUseCase: Lazy<VerifyCodeRequester>,
    private val errorFormatter: Lazy<ErrorFormatter>,
    private val syncVerifyUseCase: Lazy<DirectLoginSubmitter>,
    private val sendLoginBySmsUseCase: Lazy<SmsLoginSender>,
    private val authHandler: SessionManager,
) : DirectLoginPresenter {

    /**
     * An UNLIMITED buffer means trySend never fails for lack of capacity, so effects sent before
     * the UI collects are kept rather than dropped.
     */
    private val eventChannel = Channel<DirectLoginEffect>(Channel.UNLIMITED)
    override val events: Flow<DirectLoginEffect> = eventChannel.receiveAsFlow()

    /**
     * Starts with isLoading true so the screen shows loading until fetchLoginMethods finishes or
     * finds a saved code.
     */
    private val mutableState =
        MutableStateFlow(LoginState(isLoading = true))
    override val state: StateFlow<LoginState> = mutableState.asStateFlow()

    private val countdownTimer: CountdownController by lazy { CountdownController() }

    /**
     * Collectors here live in the caller's view-model scope, so state keeps being restored from
     * SavedStateHandle across view recreation.
     */
    override fun startObserving(viewModelScope: CoroutineScope) {
        viewModelScope.launch {
            fetchLoginMethods()
        }

        val screenStateFLow =
            savedStateHandle.getStateFlow(KEY_SCREEN, LoginScreen.MULTIPLE_LOGIN)

        // Phone values longer than PHONE_NUMBER_LENGTH stay in the handle but never reach
        // LoginState.
        viewModelScope.launch {
            savedStateHandle.getStateFlow(KEY_PHONE_NUMBER, EMPTY_STRING)
                .filter { it.length <= PHONE_NUMBER_LENGTH }
                .collectLatest { updatePhoneNumber(it) }
        }
        viewModelScope.launch {
            screenStateFLow.collectLatest { updateScreenType(it) }
        }

        viewModelScope.launch {
            savedStateHandle.getStateFlow(KEY_VERIFY_QR_URL, EMPTY_STRING)
                .collectLatest { updateQrCode(it) }
        }

        // The handle keeps an absolute resend time, so the countdown resumes with the correct
        // remaining time after recreation. Example: saved time is now+60000 and the screen is
        // rebuilt 24500 ms later, so 35500 ms remain and toSeconds truncates this to 35. A time
        // already in the past is filtered out and the timer is not started.
        viewModelScope.launch {
            savedStateHandle.getStateFlow(KEY_LOGIN_RESEND_SMS_TIME, 0L)
                .map { it - nowMillis() }
                .filter { it > 0 }
                .map { TimeUnit.MILLISECONDS.toSeconds(it).toInt() }
                .collectLatest { countdownTimer.start(it, this) }
        }
        viewModelScope.launch { observeCountdownState() }
    }

    /**
     * Polling is bound to the view lifecycle scope, so it stops when the view goes away and
     * restarts from the saved guid or code when it comes back.
     */
    override fun observeLifecycle(viewLifeCycleScope: CoroutineScope) {
        val screenStateFLow =
            savedStateHandle.getStateFlow(KEY_SCREEN, LoginScreen.MULTIPLE_LOGIN)
        // Starts SMS polling whenever the guid or the screen changes. For example, a resend on the
        // pending screen changes only the guid, and that alone restarts polling.
        viewLifeCycleScope.launch {
            combine(
                savedStateHandle.getStateFlow(KEY_LOGIN_GUID, ""),
                screenStateFLow,
            ) { guid, screen -> guid to screen }
                .collectLatest { handleLoginWithSms(it, viewLifeCycleScope) }
        }
        viewLifeCycleScope.launch {
            combine(
                savedStateHandle.getStateFlow(KEY_VERIFY_CODE, ""),
                screenStateFLow,
                ::Pair,
            )
                .collectLatest { handleLoginWithQrCode(it, viewLifeCycleScope) }
        }
    }

    /**
     * OnBackClicked always resets to the multiple-login screen and emits NavigateBack.
     * OnRetryClicked only resets the screen, and only when it is not already multiple-login.
     */
    override fun onEvent(event: DirectLoginEvent) {
        when (event) {
            is DirectLoginEvent.OnPhoneNumberChanged -> onPhoneNumberChanged(event.phoneNumber)
            DirectLoginEvent.OnBackClicked -> onEditPhoneNumberClicked()
            DirectLoginEvent.OnRetryClicked -> onBackButtonClicked()
        }
    }

    /**
     * Unlike onSendLoginLinkBySms, both of these skip the countdown and phone-validity checks and
     * send straight away.
     */
    override suspend fun resendLoginLinkBySms() = sendLoginLinkBySms(state.value.phoneNumber)
    override suspend fun retrySendLoginLinkBySms() = sendLoginLinkBySms(state.value.phoneNumber)
    override suspend fun retryFetchLoginMethods() {
        Logger.tag(TAG_VERIFY_CODE).debug("retryFetchLoginMethods()")
        // Hides the retry button before the request starts, and fetchLoginMethods shows it again
        // if the request fails.
        mutableState.update { it.copy(showTryAgainButton = false) }
        fetchLoginMethods()
    }

    override suspend fun retryPeriodicCheckVerifyCode(code: String, scope: CoroutineScope) {
        Logger.tag(TAG_VERIFY_CODE).debug("retryPeriodicCheckVerifyCode code:[%s]:", code)
        periodicCheckVerifyCode(code, scope)
    }

    /**
     * The order of checks matters: a running countdown is reported first, then an invalid phone
     * number closes direct login, and only when both pass is the SMS sent.
     */
    override suspend fun onSendLoginLinkBySms(phoneNumber: String) {
        if (!state.value.timer.isFinished) {
            eventChannel.trySend(
                DirectLoginEffect.ShowRemainingTimeToSendSmsAgainMessage(
                    state.value.timer.formattedTime,
                ),
            )
            return
        }
        if (!state.value.isPhoneNumberValid()) {
            eventChannel.trySend(DirectLoginEffect.ShowDirectLoginClosed)
            return
        }
        sendLoginLinkBySms(phoneNumber)
    }

    private fun isMultipleLoginScreen() = state.value.screen == LoginScreen.MULTIPLE_LOGIN

    /**
     * Validity is compared with the current time in whole seconds. For example, now 1000 s against
     * validity 1200 is not expired. The multiple-login screen never counts as expired, so QR
     * polling is never stopped by this check. A missing validity defaults to 0 and counts as
     * expired on the pending screen.
     */
    private fun isSyncVerifyValidityExpired(): Boolean {
        val guidValidityTime = savedStateHandle.get<Long>(KEY_LOGIN_GUID_VALIDITY_TIME) ?: 0L
        val currentTime = nowMillis() / 1000
        Logger.tag(TAG_SYNC_VERIFY)
            .debug(
                "checkSyncVerifyCodeValidityTimeFinished(), currentTime=[%s], guidValidityTime=[%s]",
                currentTime,
                guidValidityTime,
            )
        return !(isMultipleLoginScreen() || currentTime <= guidValidityTime)
    }

    private fun isVerifyCodeEmpty() =
        savedStateHandle.get<CharSequence>(KEY_VERIFY_CODE).isNullOrEmpty()

    /**
     * Copies every countdown tick into LoginState, and onSendLoginLinkBySms reads timer.isFinished
     * from there.
     */
    private suspend fun observeCountdownState() {
        countdownTimer.state.collectLatest { timer ->
            mutableState.update { it.copy(timer = timer) }
        }
    }

    private fun onBackButtonClicked() {
        Logger.tag(TAG_SYNC_VERIFY).debug("onBackButtonClicked()")
        if (!isMultipleLoginScreen()) {
            resetScreenToMultipleLogin()
        }
    }

    private fun onEditPhoneNumberClicked() {
        Logger.tag(TAG_SYNC_VERIFY).debug("onEditPhoneNumberClicked()")
        resetScreenToMultipleLogin()
        eventChannel.trySend(DirectLoginEffect.NavigateBack)
    }

    /**
     * Shared by QR and SMS polling, so starting either one cancels the other.
     */
    private var syncVerifyJob: Job? = null

    private fun onPhoneNumberChanged(phoneNumber: String) {
        Logger.tag(TAG_LOGIN).debug("onPhoneNumberChanged() phoneNumber:[%s]", phoneNumber)
        savedStateHandle[KEY_PHONE_NUMBER] = phoneNumber
    }

    /**
     * The session is stored before the success effect is sent, so whoever handles LoginSuccessful
     * sees the logged-in user.
     */
    private fun onSuccessfulLogin(syncVerify: SyncVerify) {
        Logger.tag(TAG_SYNC_VERIFY).debug("onSuccessfulLogin()")
        storeLoginState(syncVerify)
        mutableState.update { it.copy(syncVerify = syncVerify) }
        eventChannel.trySend(DirectLoginEffect.LoginSuccessful(syncVerify))
    }

    /**
     * Awaits cancellation of the old job before launching the new one. SYNC_VERIFY_TIMEOUT goes to
     * launchRepeatingWhile in milliseconds, and the loop continues while verifyCode returns true.
     */
    private suspend fun periodicCheckVerifyCode(code: String, scope: CoroutineScope) {
        cancelPreviousSyncVerify()
        syncVerifyJob = scope.launchRepeatingWhile(SYNC_VERIFY_TIMEOUT.inWholeMilliseconds) {
            verifyCode(code, scope)
        }
        Logger.tag(TAG_SYNC_VERIFY).debug("periodicCheckVerifyCode(), syncVerifyJob=%s", syncVerifyJob)
    }

    /**
     * Sends the previous guid along with the phone number, and isLoadingSendSms is always cleared
     * in finally, whatever the outcome.
     */
    private suspend fun sendLoginLinkBySms(phoneNumber: String) {
        Logger.tag(TAG_SYNC_VERIFY).debug("sendLoginLinkBySms lastGuid[%s]", state.value.loginGUID.guid)
        mutableState.update { it.copy(isLoadingSendSms = true) }
        try {
            val loginGuid = sendLoginBySmsUseCase.get()
                .requestLoginBySms(phoneNumber, state.value.loginGUID.guid)
            Logger.tag(TAG_SYNC_VERIFY).debug(
                "guid=[%s], type=[%s], validity=[%s]",
                loginGuid.guid,
                loginGuid.type,
                loginGuid.validity,
            )
            // Validity is written before the guid because the guid change starts polling, and each
            // poll reads this validity.
            savedStateHandle[KEY_LOGIN_GUID_VALIDITY_TIME] = loginGuid.validity
            savedStateHandle[KEY_LOGIN_GUID] = loginGuid.guid
            // Moving to the pending screen lets the guid/screen combine start SMS polling, which
            // cancels any QR polling. On the pending screen the new guid alone restarts polling.
            if (isMultipleLoginScreen()) {
                savedStateHandle[KEY_SCREEN] = LoginScreen.PENDING_SMS_LOGIN
            }
            // Writing this key restarts the countdown through the collector in startObserving.
            // RESEND_SMS_INTERVAL makes it 60 seconds.
            savedStateHandle[KEY_LOGIN_RESEND_SMS_TIME] = nowMillis() + RESEND_SMS_INTERVAL
        } catch (e: DirectLoginWrongPhoneNumberException) {
            Logger.tag(TAG_SYNC_VERIFY).debug("DirectLoginWrongPhoneNumberException")
            eventChannel.trySend(DirectLoginEffect.ShowDirectLoginClosed)
        } catch (e: DirectLoginSendSmsLimitException) {
            Logger.tag(TAG_SYNC_VERIFY).debug("DirectLoginSendSmsLimitException")
            // A send-limit error maps to ShowLoginMethodsLoading, while a wrong phone number maps
            // to ShowDirectLoginClosed.
            eventChannel.trySend(DirectLoginEffect.ShowLoginMethodsLoading)
        } catch (e: CancellationException) {
            Logger.tag(TAG_SYNC_VERIFY).debug("sendLoginLinkBySms Cancel by onEditPhoneNumberClicked")
        } catch (e: DirectLoginException) {
            eventChannel.trySend(
                DirectLoginEffect.ShowSendLoginLinkBySmsErrorMessage(
                    errorFormatter.get().format(e),
                ),
            )
        } catch (e: Exception) {
            // Same message as DirectLoginException, but only unexpected exceptions are also logged
            // as errors.
            eventChannel.trySend(
                DirectLoginEffect.ShowSendLoginLinkBySmsErrorMessage(
                    errorFormatter.get().format(e),
                ),
            )
            Logger.error(e)
        } finally {
            mutableState.update { it.copy(isLoadingSendSms = false) }
        }
    }

    private fun resetScreenToMultipleLogin() {
        savedStateHandle[KEY_SCREEN] = LoginScreen.MULTIPLE_LOGIN
    }

    /**
     * Maps the server's sync-verify fields onto a UserAccount. If User.fromAccount yields null,
     * the session is logged out instead of logged in.
     */
    private fun storeLoginState(syncVerify: SyncVerify) {
        Logger.tag(TAG_SYNC_VERIFY).debug("storeLoginState()")
        val userAccount = UserAccount(
            id = syncVerify.id,
            username = syncVerify.username,
            token = syncVerify.ltoken,
            accountJwt = syncVerify.jwt,
            name = syncVerify.name,
            email = syncVerify.email,
            mobile_number = syncVerify.mobileNumber,
            displayName = syncVerify.displayName,
        )
        val user = User.fromAccount(userAccount)
        if (user != null) {
            authHandler.onLoginSuccess(user)
        } else {
            authHandler.logout()
        }
    }

    private fun updatePhoneNumber(phoneNumber: String) {
        Logger.tag(TAG_RETAIN).debug("savedStateHandle.getStateFlow(KEY_PHONE_NUMBER)=%s", phoneNumber)
        mutableState.update { it.copy(phoneNumber = phoneNumber) }
    }

    private fun updateQrCode(qrUrl: String) {
        mutableState.update { it.copy(verifyCode = it.verifyCode.copy(qrURL = qrUrl)) }
    }

    private fun updateScreenType(screen: LoginScreen) {
        Logger.tag(TAG_RETAIN).debug("savedStateHandle.getStateFlow(KEY_SCREEN)=%s", screen)
        mutableState.update { it.copy(screen = screen) }
    }

    // Returns true while the code should keep being polled.
    private suspend fun verifyCode(code: String, scope: CoroutineScope): Boolean {
        Logger.tag(TAG_SYNC_VERIFY).debug("verifyCode() verifyCode=[%s]", code)
        return try {
            // Clearing the guid makes the SMS combine emit an empty guid, so handleLoginWithSms
            // starts no new poll after this one stops.
            if (isSyncVerifyValidityExpired()) {
                savedStateHandle[KEY_LOGIN_GUID] = EMPTY_STRING
                eventChannel.trySend(DirectLoginEffect.ShowSendLoginLinkBySmsSuccess)
                return false
            }
            val syncVerify = syncVerifyUseCase.get().submitLogin(code)
            Logger.tag(TAG_SYNC_VERIFY)
                .debug("verifyCode() verifyCode=[%s]", code)
            // A response without a JWT means the login is not confirmed yet, so true keeps the
            // poll going.
            if (syncVerify.hasJwt) {
                onSuccessfulLogin(syncVerify)
                false
            } else {
                true
            }
        } catch (e: CancellationException) {
            Logger.tag(TAG_SYNC_VERIFY).debug("verifyCode CancellationException")
            false
        } catch (e: Exception) {
            Logger.tag(TAG_SYNC_VERIFY).debug("verifyCode Exception=[%s]", e.message)
            // The effect carries the code and scope, which match what retryPeriodicCheckVerifyCode
            // takes to restart polling. Returning false stops the current loop.
            eventChannel.trySend(
                DirectLoginEffect.ShowVerifyCodeErrorMessage(
                    code,
                    scope,
                    errorFormatter.get().format(e),
                ),
            )
            false
        }
    }

    private suspend fun cancelPreviousSyncVerify() {
        Logger.tag(TAG_SYNC_VERIFY).debug("cancelPreviousSyncVerify, syncVerifyJob=[%s]", syncVerifyJob)
        syncVerifyJob?.cancelAndJoin()
    }

    /**
     * A saved code, for example after the view model is recreated, skips the request, and the
     * collectors rebuild the state from the handle instead.
     */
    private suspend fun fetchLoginMethods() {
        if (!isVerifyCodeEmpty()) {
            mutableState.update { it.copy(isLoading = false) }
            return
        }
        Logger.tag(TAG_VERIFY_CODE).debug("fetchLoginMethods()")
        mutableState.update { it.copy(isLoading = true) }
        runCatching { verifyCodeUseCase.get().requestVerifyCode() }
            .onFailure { e ->
                if (e is CancellationException) throw e
                Logger.error(e, "while fetchLoginMethods")
                eventChannel.trySend(
                    DirectLoginEffect.ShowFetchLoginMethodsErrorMessage(
                        errorFormatter.get().format(e),
                    ),
                )
                mutableState.update { it.copy(showTryAgainButton = true) }
            }
            .onSuccess { verifyCode ->
                savedStateHandle[KEY_VERIFY_CODE] = verifyCode.code
                savedStateHandle[KEY_VERIFY_QR_URL] = verifyCode.qrUrl
            }
        // Runs after both success and failure, so loading never stays on after a failed fetch.
        mutableState.update { it.copy(isLoading = false) }
    }

    private suspend fun handleLoginWithQrCode(
        pair: Pair<String, LoginScreen>,
        scope: CoroutineScope,
    ) {
        val (verifyCode, screenType) = pair
        // The code is copied into state before the screen check, so the QR stays visible even
        // while the SMS flow is polling.
        mutableState.update { it.copy(verifyCode = it.verifyCode.copy(code = verifyCode)) }
        Logger.tag(TAG_RETAIN).debug(
            "handleLoginWithQrCode verifyCode=%s, screenType=%s",
            verifyCode,
            screenType,
        )
        // QR polling runs only on the multiple-login screen, so moving to the pending SMS screen
        // does not restart it.
        if (verifyCode.isNotEmpty() && screenType == LoginScreen.MULTIPLE_LOGIN)
            periodicCheckVerifyCode(verifyCode, scope)
    }

    private suspend fun handleLoginWithSms(
        pair: Pair<String, LoginScreen>,
        scope: CoroutineScope,
    ) {
        val (guid, screenType) = pair
        // Only the guid is kept in state. Type and validity come from LoginGUID.empty.
        mutableState.update { it.copy(loginGUID = LoginGUID.empty.copy(guid = guid)) }
        Logger.tag(TAG_RETAIN).debug("handleLoginWithSms guid=%s, screenType=%s", guid, screenType)
        if (guid.isNotEmpty() && screenType == LoginScreen.PENDING_SMS_LOGIN) {
            // The guid is passed to submitLogin as the code, so the same submit request confirms
            // both SMS and QR logins.
            periodicCheckVerifyCode(guid, scope)
        }
    }

    companion object {
        private const val TAG_VERIFY_CODE = "verifyCode"
        private const val TAG_SYNC_VERIFY = "sync"
        private const val TAG_RETAIN = "retain"
        private const val TAG_LOGIN = "login"
        private const val KEY_SCREEN = "key_screen"
        private const val KEY_PHONE_NUMBER = "key_phone_number"
        private const val KEY_VERIFY_CODE = "key_verify_code"
        private const val KEY_VERIFY_QR_URL = "key_verify_qr_url"
        private const val KEY_LOGIN_GUID = "key_login_guid"
        private const val KEY_LOGIN_GUID_VALIDITY_TIME = "key_login_guid_validity_time"
        private const val KEY_LOGIN_RESEND_SMS_TIME = "key_login_resend_sms_time"
        private const val EMPTY_STRING = ""
        /**
         * The maximum phone-number length that startObserving will copy into LoginState.
         */
        private const val PHONE_NUMBER_LENGTH = 11
        /**
         * Passed to launchRepeatingWhile as 10000 ms for every verify-polling loop.
         */
        private val SYNC_VERIFY_TIMEOUT = 10.seconds
        /**
         * 60000 ms, added to the current time to get the saved next-resend time.
         */
        private val RESEND_SMS_INTERVAL = TimeUnit.MINUTES.toMillis(1)
    }
}
