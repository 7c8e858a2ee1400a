/*
 * Adds user agent headers to each outgoing OkHttp request by reading the first value from each of
 * the source's two flows, and adds a header only when its string is non-null.
 */
package app.useragent

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor(private val agent: UserAgentSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addUserAgentHeaders()
            .build()
        return chain.proceed(request)
    }

    // Blocks until the current user agent values are available.
    private fun Request.Builder.addUserAgentHeaders(): Request.Builder {
        // runBlocking holds the calling network thread until first() returns; with ParamsStore,
        // the state-backed flows emit their current value at once.
        val userAgent = runBlocking { agent.userAgentFlow.first() }
        val userAgentV2 = runBlocking { agent.userAgentV2Flow.first() }
        if (userAgent != null) {
            addHeader("UserAgent", userAgent)
        }
        if (userAgentV2 != null) {
            addHeader("User-AgentV2", userAgentV2)
        }
        return this
    }

    companion object
}
