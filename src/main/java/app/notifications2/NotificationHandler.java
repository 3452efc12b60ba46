/*
 * Holds the context, notification manager, Gson and notification intents for the NotificationHook
 * role. The constructor stores them without checks, and no behavior is defined here.
 */
package app.notifications2;

import android.content.Context;

import com.google.gson.Gson;

public final class NotificationHandler implements NotificationHook {
    public final Context context;
    public final NotificationIntents deviceSettings;
    public final Gson gson;
    public final CeloNotificationManager notificationManager;

    public NotificationHandler(Context context, CeloNotificationManager celoNotificationManager, Gson gson, NotificationIntents notificationIntents) {
        this.context = context;
        this.notificationManager = celoNotificationManager;
        this.gson = gson;
        this.deviceSettings = notificationIntents;
    }
}
