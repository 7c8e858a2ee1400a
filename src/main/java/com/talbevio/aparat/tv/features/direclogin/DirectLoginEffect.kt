/*
 * Defines the one-shot outcomes the direct-login screen can be told to show or perform: loading,
 * error and success messages, back navigation, phone-field focus and a finished login carrying a
 * SyncVerify.
 */
package com.talbevio.aparat.tv.features.direclogin

import auth.model.SyncVerify
import kotlinx.coroutines.CoroutineScope
import resource.MessageResource

interface DirectLoginEffect {
    object ShowDirectLoginClosed : DirectLoginEffect
    data class ShowFetchLoginMethodsErrorMessage(val message: MessageResource) : DirectLoginEffect
    object ShowLoginMethodsLoading : DirectLoginEffect
    object NavigateBack : DirectLoginEffect
    data class ShowSendLoginLinkBySmsErrorMessage(val message: MessageResource) : DirectLoginEffect
    object ShowSendLoginLinkBySmsSuccess : DirectLoginEffect
    /**
     * Holds the same code and scope that DirectLoginViewModel2.verifyCode takes, next to the
     * message.
     */
    data class ShowVerifyCodeErrorMessage(
        val code: String,
        val coroutineScope: CoroutineScope,
        val message: MessageResource
    ) : DirectLoginEffect

    /**
     * remainingTime arrives as a ready String.
     */
    data class ShowRemainingTimeToSendSmsAgainMessage(val remainingTime: String) : DirectLoginEffect
    object ShowVerifyCodeSuccess : DirectLoginEffect
    object SetFocusOnPhoneNumberTextField : DirectLoginEffect
    data class LoginSuccessful(val syncVerify: SyncVerify) : DirectLoginEffect
}
