/*
 * Holds what a connection-request notification needs: the channel and ringtone managers, a sender
 * factory, Gson and notification intents. It also fixes notification id 101 and the title
 * "Connection Request". The constructor stores its arguments without any parameter checks, and no
 * behavior is defined here.
 */
package app.notifications2;

import android.content.Context;

import com.google.gson.Gson;

public final class ConnectionRequestNotificationBuilder {
    public final Context context;
    public final NotificationIntents deviceSettings;
    public final NotificationSenderFactory dispatcher;
    public final Gson gson;
    public final CeloNotificationManager notificationManager;
    public final int notificationId = 101;
    public final CeloRingtoneManager ringtoneManager;
    public final String title = "Connection Request";

    public ConnectionRequestNotificationBuilder(Context context, CeloNotificationManager celoNotificationManager, CeloRingtoneManager celoRingtoneManager, NotificationSenderFactory notificationSenderFactory, Gson gson, NotificationIntents notificationIntents) {
        this.context = context;
        this.notificationManager = celoNotificationManager;
        this.ringtoneManager = celoRingtoneManager;
        this.dispatcher = notificationSenderFactory;
        this.gson = gson;
        this.deviceSettings = notificationIntents;
    }
}
