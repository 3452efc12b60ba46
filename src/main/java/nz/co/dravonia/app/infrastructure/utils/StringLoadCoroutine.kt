package nz.co.dravonia.app.infrastructure.utils

import app.either.Either
import app.either.Left
import app.either.Right
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class StringLoadCoroutine(
    val source: JwtTokenParser,
    val argument: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs the token lookup for argument on the IO dispatcher: Right with the parsed token, or Left
     * with the error the lookup threw.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        val lookup = TokenLookupCoroutine(source, argument, null) as suspend () -> Any?
        return withContext(Dispatchers.IO) {
            try {
                Right(lookup())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Left(e)
            }
        } as Either
    }
}
