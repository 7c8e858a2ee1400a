package app.auth

import app.auth.session.SessionManager
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.android.base.utils.UniqueIdentifiers
import dd.B_2
import dd.D_2
import dd.w_2

class AuthInterceptor(private val authHandler: SessionManager) : w_2 {
    override fun a(chain: w_2.a_2): D_2 {
        val host = chain.c().k().i()
        // Substring match, so any host containing this text qualifies, including subdomains and
        // lookalike hosts.
        val isAparatCall = host.contains("aparat")

        val builder = chain.c().i()
        val response = chain.b(addAuthHeaders(builder, isAparatCall).b())

        // Runs after the response arrives; the response is returned unchanged either way.
        checkUnauthorized(response, isAparatCall)
        return response
    }

    private fun addAuthHeaders(
        builder: B_2.a_2,
        isAparatCall: Boolean
    ) =
        if (isAparatCall) addUserHeaders(builder)
        else addDeviceAuthHeader(builder)

    private fun checkUnauthorized(
        response: D_2,
        isAparatCall: Boolean
    ) {
        // Only matching hosts can trigger logout; a www-authenticate header from other hosts is
        // ignored.
        if (isAparatCall) {
            val authenticator = response.V("www-authenticate")
            val isUnauthorized = !authenticator.isNullOrEmpty()
            if (isUnauthorized) authHandler.logout()
        }
    }

    /**
     * Other hosts get the device identifier as Authorization instead of user credentials.
     */
    private fun addDeviceAuthHeader(builder: B_2.a_2) =
        builder.d("Authorization", UniqueIdentifiers.uuid)

    /**
     * Each header is added only when its User field is non-null.
     */
    private fun addUserHeaders(builder: B_2.a_2): B_2.a_2 {
        User.username?.let { builder.d("luser", it) }
        User.token?.let { builder.d("ltoken", it) }
        User.jwtToken?.let { builder.d("Authorization", "Bearer $it") }
        return builder
    }

    companion object
}
