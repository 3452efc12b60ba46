package app.notifications

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity

/**
 * The "Clear" action of the notification log's clear dialog (NotificationLogMenuListener): deletes
 * every logged notification with the DAO's clear-all statement (DELETE FROM NotificationLogEntity),
 * off the main thread. The list follows through its table observer.
 */
class ClearNotificationLogAction(private val activity: NotificationLogActivity) : () -> Unit {

    override fun invoke() {
        val dao = activity.notificationLogEntityDao
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val statement = dao.clearAllQuery.acquire()
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                dao.clearAllQuery.release(statement)
            }
        }
    }
}
