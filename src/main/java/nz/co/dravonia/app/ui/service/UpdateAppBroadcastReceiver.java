/*
 * Responds to its broadcast by opening the Play Store listing through AppUtils. It then cancels
 * the notification whose manager and ID are held by updateAppNotificationManager, so that field
 * must be set before a broadcast arrives.
 */
package nz.co.dravonia.app.ui.service;

import app.ui.conversation.ConversationScreensKt;

import app.notifications2.AppVersionWarningChannel;
import app.notifications2.CeloBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;

public final class UpdateAppBroadcastReceiver extends CeloBroadcastReceiver {
    public AppVersionWarningChannel updateAppNotificationManager;

    public UpdateAppBroadcastReceiver() {
        super(1);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        ConversationScreensKt.checkParameterNotNull(context, "context");
        // The listing opens before the field check, so it still opens even when
        // updateAppNotificationManager is unset.
        AppUtils.openPlayStoreListing(context);
        AppVersionWarningChannel appVersionWarningChannel = this.updateAppNotificationManager;
        if (appVersionWarningChannel != null) {
            // Cancelling by the stored notificationId removes only that one notification from the
            // system notification manager.
            appVersionWarningChannel.notificationManager.notificationManager.cancel(appVersionWarningChannel.notificationId);
        } else {
            ConversationScreensKt.throwUninitialized("updateAppNotificationManager");
            throw null;
        }
    }
}
