package com.talbevio.aparat.tv.start

import java.nio.file.Files
import java.nio.file.Path
import org.junit.rules.ExternalResource
import stub.server.StubServer

/**
 * The stand-in server for a test: started on a free port, with the app's setting app.server pointing
 * at it (the app's OkHttp clients read it when the graph first builds them), stopped after the test.
 */
class StandIn : ExternalResource() {
    private val log: Path = Files.createTempFile("requests", ".log")
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0, Path.of("stubs/server/data"), log)
        System.setProperty("app.server", server.url())
    }

    override fun after() {
        System.clearProperty("app.server")
        server.stop()
    }

    /** The request log's lines so far, one request a line. */
    fun requests(): List<String> = Files.readAllLines(log)
}
