package app.call.ui

import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending function object that ignores the given scope and only calls state.c().
 */
class CallStatusCollector(
    private val state: T1_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.c()
    }
}
