/*
 * Embeds the same web sign-in flow as a fragment: the AuthConfig comes from the fragment
 * arguments, and the web view reports results back through onAuthStateChanged. A success hands the
 * user to SessionManager, but unlike the activity the fragment stays shown; any other state
 * expires the session.
 */
package com.talbevio.android.auth.ui

import android.os.Bundle
import android.view.View
import com.talbevio.aparat.tv.R
import app.auth.session.DialogTexts
import app.auth.session.SessionManager
import app.auth2.AuthConfig
import app.auth2.AuthResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.talbevio.android.auth.databinding.AuthInterfaceBinding
import logging.AppLogging
import common.ErrorMessageHandler
import javax.inject.Inject
import webauth.AuthStateListener
import logging.Logger

class AuthFragment : BaseAuthFragment(R.layout.auth_interface), AuthStateListener {

    /**
     * BIND attaches to the view already inflated from the layout passed to the base constructor
     * rather than inflating a new one.
     */
    private val binding by viewBinding(AuthInterfaceBinding::class.java, CreateMethod.BIND)

    @Inject
    lateinit var errorMessageHandler: ErrorMessageHandler

    @Inject
    lateinit var authHandler: SessionManager

    override fun onDestroyView() {
        // The web view drops its error callback when the fragment's view is destroyed.
        binding.webView.clearErrorCallback()
        // The callback is cleared while the binding still points at a live view, before the
        // superclass tears it down.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no config the view stays up but no flow starts.
        arguments?.getParcelable<AuthConfig>("EXTRA_AUTH_CONFIG")?.let { config ->
            startAuth(config)
        }
    }

    override fun onAuthStateChanged(authState: AuthResult) {
        if (authState is AuthResult.Succeed) {
            val logSettings = AppLogging.settings()
            if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                Logger.tag(logSettings.tag).d("auth succeed[${authState.user}]")
            }
            authHandler.onLoginSuccess(authState.user)
        } else {
            authHandler.sessionExpired()
        }
    }

    private fun startAuth(config: AuthConfig) {
        binding.webView.start(config, this, errorMessageHandler, ::showErrorDialog)
    }

    private fun showErrorDialog(errorMessage: String?) {
        // A detached fragment has no activity, so the error is dropped silently.
        activity?.let {
            if (it.isFinishing || it.isDestroyed) return
            MaterialDialog(requireActivity())
                .title(DialogTexts.title)
                .message(text = errorMessage)
                .positiveButton(DialogTexts.positive) {
                    binding.webView.reloadAuthPage()
                }
                .negativeButton(DialogTexts.negative)
                .cancelable(true)
                .show()
        }
    }
}
