/*
 * Holds the context, notification manager, Gson and notification intents for the
 * NotificationReceiverHook role. The constructor stores them without checks, and no behavior is
 * defined here.
 */
package app.notifications2;

import android.content.Context;

import com.google.gson.Gson;

public final class ReplyNotificationHandler implements NotificationReceiverHook {
    public final Context context;
    public final NotificationIntents deviceSettings;
    public final Gson gson;
    public final CeloNotificationManager notificationManager;

    public ReplyNotificationHandler(Context context, CeloNotificationManager celoNotificationManager, Gson gson, NotificationIntents notificationIntents) {
        this.context = context;
        this.notificationManager = celoNotificationManager;
        this.gson = gson;
        this.deviceSettings = notificationIntents;
    }
}
