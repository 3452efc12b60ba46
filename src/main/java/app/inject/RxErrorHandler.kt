/*
 * Being an object that implements the function type, it can be passed wherever a (Throwable) ->
 * Unit is expected; each call either logs at debug level and returns, or throws.
 */
package app.inject

import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import javax.net.ssl.SSLException
import app.logging.AppLogger

// Global RxJava error handler: logs undeliverable, network and interrupt errors and rethrows anything else.
object RxErrorHandler: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only the outer type is checked, so an UndeliverableException is logged whatever its
        // cause.
        when (e) {
            is UndeliverableException -> AppLogger.logger.debug("${"UndeliverableException from RxJava"}: $e")
            is IOException,
            is SocketException,
            is SSLException -> AppLogger.logger.debug("${"network exception from RxJava"}: $e")
            is InterruptedException -> AppLogger.logger.debug("${"InterruptedException from RxJava"}: $e")
            else -> throw RuntimeException(
                "Unexpected Throwable in RxJavaPlugins error handler",
                e
            )
        }
    }
}
