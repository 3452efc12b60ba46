/*
 * Handles clicks on two menu items of the notification log screen, and the key given at
 * construction picks which one. Key 0 shows a confirmation dialog whose "Clear" button runs
 * ClearNotificationLogAction on the activity. Any other key shows a help dialog listing the fields
 * the log search matches. Both branches return true, which tells Android the click was handled.
 */
package app.notifications;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity;

public final class NotificationLogMenuListener implements MenuItem.OnMenuItemClickListener {
    public final NotificationLogActivity item;
    public final int key;

    public NotificationLogMenuListener(NotificationLogActivity activity, int key) {
        this.key = key;
        this.item = activity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Only 0 is a distinct case, so any other key value, including negative ones, opens the
        // search help dialog.
        switch (this.key) {
            case 0: {
                int ignored = NotificationLogActivity.defaultValue;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // The confirm button carries the clear action. The second button, labelled from a
                // string resource, uses NoOpAction's INSTANCE.
                ActionItem actionItem = new ActionItem("Clear", new ClearNotificationLogAction(item));
                String string = item.getString(2132017330);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtils.showAlertDialog(item, null, "Are you sure you want to clear all notifications log?", actionItem, new ActionItem(string, NoOpAction.Companion.getINSTANCE()), null, null, false, 226);
                return true;
            }
            default: {
                int ignored = NotificationLogActivity.defaultValue;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                String string = item.getString(2132018317);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // This dialog has a single button, labelled from a different string resource and
                // using NoOpAction's INSTANCE_1.
                AppUtils.showAlertDialog(item, null, "You can search by Notification Id, Conversation Id, Conversation Text, Message Id, Message Text, Sender Id or Sender Name", new ActionItem(string, NoOpAction.Companion.getINSTANCE_1()), null, null, null, false, 242);
                return true;
            }
        }
    }
}
