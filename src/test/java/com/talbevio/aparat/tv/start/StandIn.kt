package com.talbevio.aparat.tv.start

import com.talbevio.android.auth.models.User
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path
import org.json.JSONObject
import org.junit.rules.ExternalResource
import stub.server.StubServer

/**
 * The stand-in server for a test: started on a free port, with the app's setting app.server pointing
 * at it (the app's OkHttp clients read it when the graph first builds them), stopped after the test.
 */
class StandIn : ExternalResource() {
    private val log: Path = Files.createTempFile("requests", ".log")
    lateinit var server: StubServer
    private var signedIn = false

    override fun before() {
        server = StubServer.start(0, Path.of("stubs/server/data"), log)
        System.setProperty("app.server", server.url())
    }

    override fun after() {
        if (signedIn) User.clear()
        System.clearProperty("app.server")
        server.stop()
    }

    /** Stops the server: the app's requests are refused until [serve]. */
    fun refuse() = server.stop()

    /** Starts the server again on its port. */
    fun serve() {
        server = StubServer.start(URL(server.url()).port, Path.of("stubs/server/data"), log)
    }

    /** The request log's lines so far, one request a line. */
    fun requests(): List<String> = Files.readAllLines(log)

    /** Confirms a TV code for [username] (by default tvuser, who follows kitchenstories) and stores its session. */
    fun signIn(username: String = "tvuser") {
        Screen.installProviders()
        val auth = server.url() + "/api/fa/v1/user/Authenticate/"
        val code = URLEncoder.encode(JSONObject(URL(auth + "get_verify_code?ref_type=tv").readText()).getJSONObject("data").getString("code"), "UTF-8")
        URL(server.url() + "/tv/activate?code=$code&username=$username").readText()
        val account = JSONObject(URL(auth + "sync_account_verify/code/$code/ref_type/tv").readText())
            .getJSONObject("data").getJSONObject("attributes")
        User.setCredentials(account.getString("username"), account.getString("name"), account.getString("ltoken"),
            account.getString("jwt"), account.getString("id"))
        signedIn = true
    }
}
