package app.auth.session

import app.repository2.NetworkStatusRepository
import app.services.NetworkStatusInteractorImpl
import kotlinx.coroutines.flow.Flow

/**
 * The network status interactor the graph hands out: the screens cast their interactor to this class to
 * read the status stream and its states (the stream starts from the status known when it is collected).
 */
class ConnectionChecker(networkStatusRepository: NetworkStatusRepository) :
    NetworkStatusInteractorImpl(networkStatusRepository) {

    enum class Status { NOT_READY, DISCONNECTED, CONNECTED }

    val statusFlow: Flow<Status> get() = getState()
}
