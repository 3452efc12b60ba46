package app.security

import app.util4.SessionTarget

/**
 * Clears a user's local data, target by target in the order given: SensitiveData (user data,
 * caches and scheduled work) or AllData (all of it, device settings included). UserDataEraser
 * does the work.
 */
interface DataClearRepository {
    suspend fun clearData(vararg targets: SessionTarget)
}
