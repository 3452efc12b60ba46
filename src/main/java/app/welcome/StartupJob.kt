/*
 * Starts observing storage work state, then runs the local-storage security check on the security
 * hub's dispatcher. Only once that check returns does it emit READY on the owner's events.
 */
package app.welcome

import kotlinx.coroutines.withContext
import app.security.LocalStorageCheck
import app.storage.LocalStoragePurger

internal class StartupJob(private val owner: WelcomeViewModel2) {

    suspend fun run() {
        (owner.localStorageInteractor as LocalStoragePurger).observeWorkState()
        val securityHub = owner.securityHub
        withContext(securityHub.dispatcher) { LocalStorageCheck(securityHub)() }
        owner.events.emit(WelcomeEvent.READY)
    }
}
