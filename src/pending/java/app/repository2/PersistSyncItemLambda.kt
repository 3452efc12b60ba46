/*
 * Writes one do-not-disturb item for a contact to the database. It casts the repository's contact
 * DAO to its concrete class, then runs a DoNotDisturbCallable carrying the item's
 * doNotDisturbToUtc value and user id through RoomCoroutines on that DAO's database.
 */
package app.repository2

import app.database.ContactDaoImpl
import app.model2.DoNotDisturbModel
import app.ui.scroll.DoNotDisturbCallable
import app.util4.RoomCoroutines
import coroutines.CoroutineHost

class PersistSyncItemLambda(
    val repository: ContactRepositoryImpl,
    val syncItem: DoNotDisturbModel
) : suspend (CoroutineHost) -> Unit {
    override suspend fun invoke(scope: CoroutineHost) {
        val userId = syncItem.userId
        // Throws ClassCastException unless contactDao is a ContactDaoImpl.
        val dao = repository.contactDao as ContactDaoImpl
        RoomCoroutines.execute(
            dao.database,
            DoNotDisturbCallable(6, dao, syncItem.doNotDisturbToUtc, userId)
        )
    }
}
