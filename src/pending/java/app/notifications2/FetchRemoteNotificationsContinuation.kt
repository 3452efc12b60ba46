/*
 * Loads an account's notifications from the REST adapter and maps each one to its domain model;
 * failures propagate to the caller.
 */
package app.notifications2

import nz.co.dravonia.app.infrastructure.models.CeloNotification
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

class FetchRemoteNotificationsContinuation constructor(
    private val handler: PushNotificationHandler,
    private val accountId: String
) {
    suspend fun run(): List<CeloNotification> {
        return handler.restAdapter.getNotifications(accountId).map { it.toDomainModel() }
    }
}
