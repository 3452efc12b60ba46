/*
 * Fetches a username's remote conversation only when online. When the network is down, it returns
 * a NoInternetException failure without calling the repository.
 */
package sync

import domain.RemoteLoginInteractor
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import repository.ConversationRepository
import app.repository2.NetworkStatusRepository

/**
 * Use case for Logging in Remote
 */
class LoginRemoteUseCase(
    private val networkStatusRepository: NetworkStatusRepository,
    private val loginRepository: ConversationRepository
) : RemoteLoginInteractor {

    /**
     * Otherwise the repository's Result is passed through unchanged.
     */
    override suspend fun fetchRemote(username: String) = if (networkStatusRepository.isConnected().not()) {
        Result.failure(NoInternetException())
    } else {
        loginRepository.getConversationRemote(username)
    }
}
