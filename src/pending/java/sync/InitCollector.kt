package sync

import cg.c_2
import kotlinx.coroutines.CoroutineScope

class InitCollector(private val owner: SignalRConnectionManager) {

    /**
     * Returns only when the connection state flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        c_2.a.a("init")
        owner
                .signalRRepository
                .socketDataSource
                .connectionState
                .collect {
                        }
    }
}
