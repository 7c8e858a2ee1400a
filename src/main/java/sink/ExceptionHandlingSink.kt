package sink

import java.io.IOException
import sd.Z_2
import sd.e_2
import sd.m_2

open class ExceptionHandlingSink(
    delegate: Z_2,
    private val onException: (IOException) -> Unit
) : m_2(delegate) {

    // Once an operation has failed, later writes are discarded and flush/close do nothing
    private var failed = false

    override fun N(source: e_2, byteCount: Long) {
        // After any failure this returns without error, so callers keep going.
        if (failed) {
            source.g(byteCount)
            return
        }
        try {
            super.N(source, byteCount)
        } catch (e: IOException) {
            // Set before the callback, so onException runs at most once for the sink's lifetime.
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        // After a failure, close never reaches the delegate.
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
