package com.talbevio.aparat.tv.login

import androidx.lifecycle.SavedStateHandle
import app.auth.session.SessionManager
import app.di.NetworkModule
import app.directlogin.data.DirectLoginSubmitter
import app.directlogin.data.SmsLoginSender
import app.directlogin.data.VerifyCodeRequester
import app.login.state.LoginScreen
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect
import com.talbevio.aparat.tv.features.direclogin.DirectLoginViewModel
import dagger.Lazy
import data.directlogin.DirectLoginRepository
import data.directlogin.LoginGUIDMapper
import data.directlogin.SyncVerifyMapper
import data.directlogin.VerifyCodeMapper
import errors.ErrorFormatter
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import com.talbevio.aparat.tv.start.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.server.StubServer

/** The login's poll and the SMS code's validity, on the app's repository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DirectLoginViewModelTest {
    private val log = Files.createTempFile("requests", ".log")
    private val server = StubServer.start(0, Path.of("stubs/server/data"), log)
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val stub = server.url().toHttpUrl()
        chain.proceed(chain.request().newBuilder()
            .url(chain.request().url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build()).build())
    }.build()
    private val api = Retrofit.Builder().baseUrl("https://www.video-platform.example/api/fa/v1/").client(client)
        .addConverterFactory(MoshiConverterFactory.create(NetworkModule.provideMoshi())).build()
        .create(DirectLoginApi::class.java)
    private val repository = DirectLoginRepository(Dispatchers.IO, VerifyCodeMapper(), LoginGUIDMapper(), SyncVerifyMapper(), api)

    private fun viewModel(saved: Map<String, Any> = emptyMap()) = DirectLoginViewModel(
        SavedStateHandle(saved), Lazy { VerifyCodeRequester(repository) }, Lazy { ErrorFormatter() },
        Lazy { DirectLoginSubmitter(repository) }, Lazy { SmsLoginSender(repository) }, SessionManager(),
    )

    private fun polls() = Files.readAllLines(log).count { "sync_account_verify" in it }

    @Before
    fun providers() = Screen.installProviders()

    @After
    fun stop() {
        server.stop()
        User.clear()
    }

    @Test
    fun pollsTheCodeUntilItIsConfirmedThenLogsIn() = runTest {
        val model = viewModel()
        model.startObserving(backgroundScope)
        model.observeLifecycle(backgroundScope)
        val code = model.state.first { it.verifyCode.code.isNotEmpty() }.verifyCode.code
        while (polls() < 2) testScheduler.advanceTimeBy(10_000)
        assertFalse(User.hasJwtToken())

        val confirm = Request.Builder().url(server.url() + "/tv/activate")
            .post(FormBody.Builder().add("code", code).add("username", "tvuser").build()).build()
        assertEquals(200, OkHttpClient().newCall(confirm).execute().use { it.code })
        val success = model.events.first { it is DirectLoginEffect.LoginSuccessful } as DirectLoginEffect.LoginSuccessful

        assertEquals("tvuser", success.syncVerify.username)
        assertEquals("tvuser", User.username)
        assertTrue(User.hasJwtToken())
    }

    @Test
    fun anExpiredSmsCodeStopsThePollWithoutAsking() = runTest {
        val model = viewModel(mapOf(
            "key_screen" to LoginScreen.PENDING_SMS_LOGIN,
            "key_login_guid" to "expired-guid",
            "key_login_guid_validity_time" to System.currentTimeMillis() / 1000 - 1,
            "key_verify_code" to "123456",
        ))
        model.startObserving(backgroundScope)
        model.observeLifecycle(backgroundScope)

        assertEquals(DirectLoginEffect.ShowSendLoginLinkBySmsSuccess, model.events.first())
        assertEquals("", model.state.first { it.loginGUID.guid.isEmpty() }.loginGUID.guid)
        assertEquals(0, polls())
    }
}
