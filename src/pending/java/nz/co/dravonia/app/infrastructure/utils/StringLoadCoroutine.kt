package nz.co.dravonia.app.infrastructure.utils

import app.either.Either
import app.either.IoContext
import kotlinx.coroutines.CoroutineScope

class StringLoadCoroutine(
    val source: JwtTokenParser,
    val argument: String
) {
    /**
     * Runs the token lookup for argument with IoContext as its context.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return Either.NONE
            .runSuspendCatching(context = IoContext, block = TokenLookupCoroutine(source, argument))
    }
}
