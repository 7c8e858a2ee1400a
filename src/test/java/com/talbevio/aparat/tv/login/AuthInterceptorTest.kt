package com.talbevio.aparat.tv.login

import app.auth.AuthInterceptor
import app.auth.session.SessionManager
import app.auth2.SessionState
import com.talbevio.android.auth.models.User
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Before
import com.talbevio.aparat.tv.start.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which requests carry the user's credentials, and which answers end the session. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val session by lazy { SessionManager() }
    private val sent = mutableListOf<Request>()

    private fun call(url: String, challenge: Boolean = false) {
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(session)).addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .apply { if (challenge) header("WWW-Authenticate", "Bearer error=\"invalid_token\"") }
                .body("{}".toResponseBody()).build()
        }.build().newCall(Request.Builder().url(url).build()).execute().close()
    }

    @Before
    fun providers() = Screen.installProviders()

    @After
    fun clear() = User.clear()

    @Test
    fun theAppsOwnHostGetsTheUserOthersTheDevice() {
        User.setCredentials("tvuser", "Sara", "lt0k", "j.w.t", "1001")
        call("https://www.video-platform.example/api/fa/v1/user/profile")
        call("https://media.example/poster.jpg")

        val (own, other) = sent
        assertEquals("Bearer j.w.t", own.header("Authorization"))
        assertEquals("tvuser", own.header("luser"))
        assertEquals("lt0k", own.header("ltoken"))
        assertEquals("", other.header("Authorization"))
        assertNull(other.header("luser"))
        assertNull(other.header("ltoken"))
    }

    @Test
    fun aChallengeFromTheAppsHostLogsOutOnlyThere() {
        User.setCredentials("tvuser", "Sara", "lt0k", "j.w.t", "1001")
        call("https://media.example/poster.jpg", challenge = true)
        assertEquals("tvuser", User.username)

        call("https://www.video-platform.example/api/fa/v1/user/profile", challenge = true)
        assertFalse(User.hasJwtToken())
        assertEquals(SessionState.LoggedOut, session.getSessionState().value)
    }
}
