/*
 * Hosts a web-based sign-in screen: it reads an AuthConfig from the launching intent, starts the
 * auth web view with itself as state listener, and reacts to the outcome. A success hands the user
 * to SessionManager, reports the result and closes the screen; any other outcome marks the session
 * expired. Web view errors come back through showErrorDialog, whose positive button reloads the
 * auth page.
 */
package com.talbevio.android.auth.ui

import android.content.Context
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.talbevio.aparat.tv.R
import app.auth.session.DialogTexts
import app.auth.session.SessionManager
import app.auth2.AuthConfig
import app.auth2.AuthResult
import com.afollestad.materialdialogs.MaterialDialog
import com.talbevio.android.auth.databinding.AuthInterfaceBinding
import logging.AppLogging
import common.AuthResultHelper
import common.ErrorMessageHandler
import locale.LocaleHelper
import app.databinding.ViewBindingProperty
import javax.inject.Inject
import webauth.AuthStateListener
import logging.Logger

class AuthActivity : BaseAuthActivity(), AuthStateListener {

    private val binding: AuthInterfaceBinding by ViewBindingProperty(R.layout.auth_interface)

    @Inject
    lateinit var errorMessageHandler: ErrorMessageHandler

    @Inject
    lateinit var authHandler: SessionManager

    /**
     * Wraps the base context with the locale helper so resources for this activity resolve in that
     * locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper().wrapContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()

        val config = intent.getParcelableExtra<AuthConfig>("EXTRA_AUTH_CONFIG")
        // Without a config the activity closes at once and no auth flow starts.
        if (config == null) finish()
        else startAuth(config)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view drops its error callback only after the base class finishes its teardown.
        binding.webView.clearErrorCallback()
    }

    override fun onAuthStateChanged(authState: AuthResult) {
        if (authState is AuthResult.Succeed) {
            val logSettings = AppLogging.settings()
            if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                Logger.tag(logSettings.tag).d("auth succeed[${authState.user}]")
            }

            authHandler.onLoginSuccess(authState.user)
            AuthResultHelper.notifyResult(this)
            finish()
        } else {
            // Any non-success state, not only an explicit failure, is treated as an expired
            // session.
            authHandler.sessionExpired()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun startAuth(config: AuthConfig) {
        binding.webView.start(config, this, errorMessageHandler, ::showErrorDialog)
    }

    private fun showErrorDialog(errorMessage: String?) {
        // A dialog needs a live window, so the error is dropped once the activity is finishing or
        // destroyed.
        if (isFinishing || isDestroyed) return
        MaterialDialog(this)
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
