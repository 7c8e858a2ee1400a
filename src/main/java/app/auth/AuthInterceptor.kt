/*
 * Adds authentication headers to each outgoing OkHttp request and logs the shared session out when
 * the platform's own servers reject the user. intercept checks the host once per request, and that
 * flag drives both steps. Platform hosts get the user's stored credentials, other hosts get only a
 * device identifier, and the logout check runs only for platform hosts after their response
 * arrives.
 */
package app.auth

import app.auth.session.SessionManager
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.android.base.utils.UniqueIdentifiers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val authHandler: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        // The platform's own domain and its subdomains qualify; other hosts never get the user's
        // credentials.
        val isAparatCall = host == "video-platform.example" || host.endsWith(".video-platform.example")

        val builder = chain.request().newBuilder()
        // The request goes out before any check, so the unauthorized check sees the real server
        // response and the response is still returned to the caller.
        val response = chain.proceed(addAuthHeaders(builder, isAparatCall).build())

        checkUnauthorized(response, isAparatCall)
        return response
    }

    private fun addAuthHeaders(
        builder: Request.Builder,
        isAparatCall: Boolean
    ) =
        if (isAparatCall) addUserHeaders(builder)
        else addDeviceAuthHeader(builder)

    private fun checkUnauthorized(
        response: Response,
        isAparatCall: Boolean
    ) {
        if (isAparatCall) {
            val authenticator = response.header("www-authenticate")
            // Only the presence of a non-empty www-authenticate header counts as rejection; the
            // status code is not looked at, and an empty header value is ignored.
            val isUnauthorized = !authenticator.isNullOrEmpty()
            if (isUnauthorized) authHandler.logout()
        }
    }

    /**
     * Non-platform hosts carry the device identifier as Authorization instead of a user token.
     */
    private fun addDeviceAuthHeader(builder: Request.Builder) =
        builder.header("Authorization", UniqueIdentifiers.uuid)

    private fun addUserHeaders(builder: Request.Builder): Request.Builder {
        // Each user header is set only when its value is non-null, and header() replaces any
        // earlier value of the same name.
        User.username?.let { builder.header("luser", it) }
        User.token?.let { builder.header("ltoken", it) }
        User.jwtToken?.let { builder.header("Authorization", "Bearer $it") }
        return builder
    }

    companion object
}
