package app.welcome

import kotlinx.coroutines.withContext
import storage.LocalStorageInteractorImpl

internal class StartupJob(private val owner: SplashViewModel) {

    suspend fun run() {
        (owner.localStorageInteractor as LocalStorageInteractorImpl).observeWorkState()
        val securityHub = owner.securityHub
        // READY is emitted only after the storage check finishes on the security hub's dispatcher.
        withContext(securityHub.dispatcher) { securityHub.checkLocalStorage() }
        owner.events.emit(WelcomeEvent.READY)
    }
}
