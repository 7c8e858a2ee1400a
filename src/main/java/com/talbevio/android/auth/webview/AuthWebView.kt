/*
 * Hosts a WebView inside a pull-to-refresh layout to show an auth page and react to auth events.
 * Nothing loads until start runs: it stores the config and error callback, builds an AuthWebClient
 * with this view as its observer, then sets up the WebView and loads authUrl. The client reports
 * events back through onAuthEvent, which logs them and stops the refresh spinner. On an error it
 * also blanks the page and passes the message to the stored callback. reloadAuthPage reuses the
 * config saved by start, so before start it only disables the swipe gesture.
 */
package com.talbevio.android.auth.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.auth2.AuthConfig
import app.auth2.AuthEvent
import logging.AppLogging
import common.ErrorMessageHandler
import logging.Logger
import webauth.AuthStateListener
import webauth.AuthStateObserver
import webauth.AuthWebClient

class AuthWebView(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs),
    AuthStateObserver {

    /**
     * The WebView gets the same attrs as this layout, so a generated id replaces any id it would
     * otherwise share with its parent.
     */
    private val webView = WebView(context, attrs).apply { id = generateViewId() }

    /**
     * Set by start and read by reloadAuthPage; it stays null until start runs.
     */
    private var authConfig: AuthConfig? = null

    /**
     * Called with the message on ErrorEvent; once clearErrorCallback sets it to null, errors are
     * still handled but not reported.
     */
    private var errorCallback: ((message: String?) -> Unit)? = null

    init {
        addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun enableForceDark(webView: WebView) {
        // Force dark is applied only on WebView builds that report the feature; otherwise the page
        // keeps its own colours.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    private fun configureSettings(settings: WebSettings, authConfig: AuthConfig) {
        // enable javascript
        settings.javaScriptEnabled = true
        // enable DOM Storage
        settings.domStorageEnabled = true

        // define custom user agent
        settings.userAgentString = authConfig.userAgent

        // do not use cache
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // set user agent
        settings.userAgentString = authConfig.userAgent
    }

    /**
     * The client, chrome client and settings are all set before the first loadUrl, so that first
     * request already goes through the custom client and user agent.
     */
    private fun setupWebView(webView: WebView, authConfig: AuthConfig, authWebClient: AuthWebClient) {
        webView.webViewClient = authWebClient

        webView.webChromeClient = createChromeClient()

        val settings = webView.settings

        configureSettings(settings, authConfig)

        enableForceDark(webView)

        // With no authUrl, nothing is loaded and the view stays empty.
        authConfig.authUrl?.let { authUrl ->
            webView.loadUrl(authUrl)
        }

        // A swipe reloads whatever page is current, and after an error that is the blank page.
        setOnRefreshListener {
            webView.reload()
        }
    }

    private fun createChromeClient(): WebChromeClient {
        // Logs console messages of the auth page
        return object : WebChromeClient() {

            override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
                super.onConsoleMessage(message, lineNumber, sourceID)
                val logConfig = AppLogging.settings()
                // Logs only when a logging tree is planted and app logging is enabled; onAuthEvent
                // repeats this guard for each event.
                if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                    Logger.tag(logConfig.tag).error("console error [$message]")
                }
            }
        }
    }

    fun clearErrorCallback() {
        errorCallback = null
    }

    fun reloadAuthPage() {
        // Turns off the swipe gesture for this load; nothing in this class turns it back on.
        isEnabled = false
        authConfig?.authUrl?.let { authUrl ->
            webView.loadUrl(authUrl)
        }
    }

    fun start(
        authConfig: AuthConfig,
        authStateListener: AuthStateListener,
        errorMessageHandler: ErrorMessageHandler,
        showErrorDialog: ((message: String?) -> Unit)
    ) {
        this.authConfig = authConfig

        this.errorCallback = showErrorDialog
        val authWebClient =
            AuthWebClient(authConfig, this, authStateListener, errorMessageHandler)
        setupWebView(webView, authConfig, authWebClient)
    }

    override fun onAuthEvent(loadingState: AuthEvent) {
        when (loadingState) {
            is AuthEvent.OpenUrlEvent -> {
                val logConfig = AppLogging.settings()
                if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                    Logger.tag(logConfig.tag).info("auth webview redirect")
                }
            }
            is AuthEvent.ErrorEvent -> {
                val logConfig = AppLogging.settings()
                if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                    Logger.tag(logConfig.tag).info("auth webview failed")
                }
                // Stops the spinner and the pending load, then blanks the page so no failed
                // content stays on screen before the error callback runs.
                isRefreshing = false
                webView.stopLoading()
                webView.loadUrl("about:blank")
                errorCallback?.invoke(loadingState.message)
            }
            is AuthEvent.DismissedEvent -> {
                val logConfig = AppLogging.settings()
                if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                    Logger.tag(logConfig.tag).info("auth webview stop")
                }
                // A dismissal only stops the spinner and leaves the loaded page as it is.
                isRefreshing = false
            }
        }
    }
}
