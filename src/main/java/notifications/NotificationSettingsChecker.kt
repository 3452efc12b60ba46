package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app post notifications, for systems without notification channels
 * (NotificationLogStore checks it before logging a notification as shown in the tray).
 */
class NotificationSettingsChecker(private val context: Context) {
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
