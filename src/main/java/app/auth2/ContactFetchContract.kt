package app.auth2

import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * Refreshes one contact from the server and gives it back once it is stored locally.
 */
interface ContactFetchContract {
    /** The refreshed contact, or null when the refresh failed. */
    suspend fun fetchContact(userId: String): Contact?
}
