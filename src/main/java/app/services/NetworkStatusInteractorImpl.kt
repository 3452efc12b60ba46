package app.services

import app.repository2.NetworkStatusRepository
import app.storage.NetworkStatusInteractor

/**
 * Answers the screens' connectivity question from the network status repository.
 */
class NetworkStatusInteractorImpl(
    private val networkStatusRepository: NetworkStatusRepository
) : NetworkStatusInteractor {
    override fun isConnected(): Boolean = networkStatusRepository.isConnected()
}
