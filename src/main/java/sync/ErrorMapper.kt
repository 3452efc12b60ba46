package sync

import app.repository2.AuthEvent
import java.util.concurrent.CancellationException
import logging.AppLogger

internal class ErrorMapper(private val kind: Int) : (Any?) -> Any? {

    companion object {
        /** Maps an AuthEvent to its class. */
        val CLASS_OF_RESULT = ErrorMapper(1)
        /** Maps an AuthEvent to its class. */
        val CLASS_OF_FAILURE = ErrorMapper(3)
        /** Tells whether a Result is a success. */
        val UNWRAP = ErrorMapper(2)
        /** Logs CancellationException, otherwise no-op. */
        val CANCEL_LOGGER = ErrorMapper(0)
    }

    /**
     * The kind sets the expected argument. 1, 3 and any unlisted value need an AuthEvent and
     * return its runtime class; 2 needs a Result and 0 a nullable Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val requestError = (p1 as AuthEvent)
            requestError.javaClass
        }
        2 -> (p1 as Result<*>).isSuccess
        3 -> {
            val requestError = (p1 as AuthEvent)
            requestError.javaClass
        }
        0 -> {
            val cause = p1 as Throwable?
            if (cause is CancellationException) {
                AppLogger.error(cause, "doUploadMedias canceled")
            }
            // Returns Unit so the logger fits the (Any?) -> Any? shape.
            Unit
        }
        else -> (p1 as AuthEvent).javaClass
    }
}
