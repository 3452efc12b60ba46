/*
 * Holds the context, the shared notification manager and two fixed values for app-version
 * warnings: notification id 100 and the channel name. The constructor only stores these values.
 */
package app.notifications2;

import android.content.Context;

import app.ui.conversation.ConversationScreensKt;

public final class AppVersionWarningChannel {
    public final Context context;
    public final int notificationId = 100;
    public final CeloNotificationManager notificationManager;
    public final String channelName = "app version warnings";

    public AppVersionWarningChannel(Context context, CeloNotificationManager celoNotificationManager) {
        // Only the manager goes through checkParameterNotNull. The context is stored as passed.
        ConversationScreensKt.checkParameterNotNull(celoNotificationManager, "celoNotificationManager");
        this.context = context;
        this.notificationManager = celoNotificationManager;
    }
}
