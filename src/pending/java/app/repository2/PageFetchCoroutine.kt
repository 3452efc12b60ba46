package app.repository2

import nz.co.dravonia.app.infrastructure.utils.runWithLimit

class PageFetchCoroutine(
    private val repository: ContactRepositoryImpl
) {
    /**
     * The 0 and 100 are passed straight to runWithLimit, and its result is returned unchanged.
     */
    suspend operator fun invoke() = runWithLimit(0, 100) { repository.fetchContacts() }

}
