package app.notifications2;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;

import app.ui.conversation.ConversationScreensKt;
import notificationcompat.BigTextStyle;
import notificationcompat.NotificationBuilder;

/**
 * Builds the progress notification for background work on the "worker_notification" channel.
 */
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
        // The channel has to exist before posting on API 26+. The call does nothing when it
        // already exists, so repeating it on every build is harmless.
        this.notificationManager.createBasicChannel("worker_notification");
        Context context = this.context;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "worker_notification");
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(str);
        // With a null body the notification shows only the title and no big-text style.
        if (str2 != null) {
            notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(str2);
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(str2);
            notificationBuilder.setStyle(bigTextStyle);
        }
        notificationBuilder.priority = -1;
        notificationBuilder.notification.icon = android.R.drawable.stat_sys_upload;
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.stat_sys_upload));
        notificationBuilder.build();
        // Clears the auto-cancel (16) and ongoing (2) flags.
        notificationBuilder.setFlag(16, false);
        notificationBuilder.setFlag(2, false);
        // Indeterminate mode shows an animated bar, so the 100/100 values are not shown as a real
        // progress level.
        notificationBuilder.progressMax = 100;
        notificationBuilder.progress = 100;
        notificationBuilder.progressIndeterminate = true;
        Notification notificationBuild = notificationBuilder.build();
        ConversationScreensKt.checkNotNullExpressionValue(notificationBuild, "build(...)");
        return notificationBuild;
    }
}
