/*
 * Lists the direct-login screen's user actions that DirectLoginViewModel2.onEvent routes; only the
 * phone-number events carry data.
 */
package com.talbevio.aparat.tv.features.direclogin

interface DirectLoginEvent {
    object OnLoginMethodsRequested : DirectLoginEvent
    object OnBackClicked : DirectLoginEvent
    data class OnPhoneNumberChanged(val phoneNumber: String) : DirectLoginEvent
    data class OnSendSmsClicked(val phoneNumber: String) : DirectLoginEvent
    object OnRetryClicked : DirectLoginEvent
    object OnResendSmsClicked : DirectLoginEvent
}
