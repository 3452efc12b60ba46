package app.conversation4

import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope

internal class SyncCoroutine(private val source: T1_2) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; d() suspends in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.d()
    }
}
