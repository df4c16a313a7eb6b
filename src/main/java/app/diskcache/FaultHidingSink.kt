/*
 * Wraps a sink so that an IOException from write, flush or close goes to onException instead of
 * being thrown. After the first error, later writes are silently dropped.
 */
package app.diskcache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var failed = false

    override fun close() {
        try {
            super.close()
        } catch (x: IOException) {
            failed = true
            onException(x)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (x: IOException) {
            failed = true
            onException(x)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        // After a failure the bytes are still consumed from source, so callers see their buffer
        // drain as if written.
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (x: IOException) {
            failed = true
            onException(x)
        }
    }
}
