/*
 * Builds the notification shown for background work. buildNotification first asks the manager to
 * create the basic "worker_notification" channel. It then builds a low-priority notification on
 * that channel with the given title, an optional body, the system upload icon and an indeterminate
 * progress bar.
 */
package app.notifications2;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;

import app.ui.conversation.ConversationScreensKt;
import androidx.core.app.NotificationCompat;

public final class WorkerNotificationFactory implements NotificationFactory {
    public final Context context;
    public final CeloNotificationManager notificationManager;

    public WorkerNotificationFactory(Context context, CeloNotificationManager celoNotificationManager) {
        ConversationScreensKt.checkParameterNotNull(celoNotificationManager, "celoNotificationManager");
        this.context = context;
        this.notificationManager = celoNotificationManager;
    }

    @Override
    public final Notification buildNotification(String str, String str2) {
        // Must run before the notification is posted: on API 26+ a notification whose channel does
        // not exist is not shown.
        this.notificationManager.createBasicChannel("worker_notification");
        Context context = this.context;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "worker_notification");
        notificationBuilder.setContentTitle(str);
        // With a null body only the title is set. A non-null body is also shown expanded through
        // BigTextStyle.
        if (str2 != null) {
            notificationBuilder.setContentText(str2);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(str2);
            notificationBuilder.setStyle(bigTextStyle);
        }
        // -1 is PRIORITY_LOW, which applies only below API 26; newer versions take importance from
        // the channel.
        notificationBuilder.setPriority(-1);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_upload);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.stat_sys_upload));
        notificationBuilder.build();
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(false);
        // With indeterminate set to true, the max and progress values are ignored and the bar just
        // animates.
        notificationBuilder.setProgress(100, 100, true);
        Notification notificationBuild = notificationBuilder.build();
        ConversationScreensKt.checkNotNullExpressionValue(notificationBuild, "build(...)");
        return notificationBuild;
    }
}
