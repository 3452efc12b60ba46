/*
 * Fetches all workspaces from the contact repository, passing the call through
 * runCatchingCoroutine when invoked.
 */
package app.auth.session

import app.repository2.ContactRepository
import javax.inject.Inject

class DeferredLoadContinuation @Inject constructor(
    private val contactRepository: ContactRepository,
) {
    suspend operator fun invoke() = runCatchingCoroutine {
        contactRepository.fetchAllWorkspaces()
    }
}
