package app.ui.actions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.notifications2.NotificationBroadcastData
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver
import timber.log.Timber

/**
 * The notification helper the incoming-call notification calls (VideoCallNotificationBuilder):
 * the createDismissPendingIntent branch of the R8-merged AppHelpers, on its own.
 */
object AppUtils {

    /**
     * A broadcast to NotificationBroadcastReceiver with the action "action.dismiss" and [broadcastData]
     * under "extra.broadcast.data". The request code is the current time truncated to Int, so
     * notifications made in different milliseconds keep their own extras under FLAG_UPDATE_CURRENT.
     */
    @JvmStatic
    fun createDismissPendingIntent(
        context: Context,
        broadcastData: NotificationBroadcastData?,
    ): PendingIntent {
        Timber.tag("HandleMessaging")
        Timber.d("creating DismissPendingIntent from broadcast: $broadcastData")
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = "action.dismiss"
        intent.putExtra("extra.broadcast.data", broadcastData)
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }
}
