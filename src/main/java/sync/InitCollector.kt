/*
 * Logs "init", then collects the socket data source's connection state; collect keeps this call
 * suspended for as long as that flow runs.
 */
package sync

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import app.connection.connectionState

class InitCollector(private val owner: SignalRConnectionManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        Timber.d("init")
        owner
                .signalRRepository
                .socketDataSource
                .connectionState
                .collect {
                        }
    }
}
