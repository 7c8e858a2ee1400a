package webauth

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth2.AuthConfig
import app.auth2.AuthEvent
import app.auth2.AuthResult
import com.talbevio.android.auth.models.User
import common.ErrorMessageHandler
import errors.NetworkError
import java.io.IOException

/**
 * The login page's client. The page hands the login back by opening an address of the scheme the
 * config's callback app label names, its query the user's credentials (User.fromUri); that address
 * is not loaded.
 */
class AuthWebClient(
    private val authConfig: AuthConfig,
    private val observer: AuthStateObserver,
    private val listener: AuthStateListener,
    private val errorMessageHandler: ErrorMessageHandler,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        observer.onAuthEvent(AuthEvent.OpenUrlEvent(url))
        if (!url.scheme.equals(authConfig.callbackAppLabel, ignoreCase = true)) return false
        // Without a token in the callback the login failed.
        val user = User.fromUri(url)
        listener.onAuthStateChanged(if (user != null) AuthResult.Succeed(user) else AuthResult.Failed())
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        observer.onAuthEvent(AuthEvent.DismissedEvent)
    }

    /**
     * Only the page's own load counts; a failed image or script of the page does not.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        val message = errorMessageHandler.getMessage(NetworkError(IOException(error.description.toString())))
        observer.onAuthEvent(AuthEvent.ErrorEvent(message))
    }
}
