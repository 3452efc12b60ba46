package app.services

import app.auth.session.ConnectionChecker
import app.repository2.AvailabilityState
import app.repository2.NetworkStatusMonitor
import app.repository2.NetworkStatusRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Answers the screens' connectivity question from the network status repository. The status stream
 * follows the monitor's connectivity callback; a repository without one gives the status once.
 */
open class NetworkStatusInteractorImpl(
    private val networkStatusRepository: NetworkStatusRepository
) : NetworkStatusInteractor {
    override fun isConnected(): Boolean = networkStatusRepository.isConnected()

    private val statusStream: Flow<ConnectionChecker.Status> =
        (networkStatusRepository as? NetworkStatusMonitor)?.networkStatus?.map { status(it == AvailabilityState.Available) }
            ?: flow { emit(status(isConnected())) }

    override fun getState(): Flow<ConnectionChecker.Status> = statusStream

    private fun status(connected: Boolean) =
        if (connected) ConnectionChecker.Status.CONNECTED else ConnectionChecker.Status.DISCONNECTED
}
