/*
 * Builds the Intent that opens NotificationIntentHandlerActivity. It carries the notification type
 * and the conversation, call, contact and team ids as string extras under fixed "extra." keys, and
 * the receiving activity must read those same key names.
 */
package app.notifications2;

import android.content.Context;
import android.content.Intent;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.ui.notification.NotificationIntentHandlerActivity;

public final class NotificationIntents {

    public static Intent createIntent(
        Context context,
        String type,
        String conversationId,
        String callId,
        String contactId,
        String teamId
    ) {
        ConversationScreensKt.checkParameterNotNull(context, "context");
        Intent intent = new Intent(context, NotificationIntentHandlerActivity.class);
        // Only context is checked; any of the five strings may be null and is stored as a null
        // extra.
        intent.putExtra("extra.notification.type", type);
        intent.putExtra("extra.conversation.id", conversationId);
        intent.putExtra("extra.contact.id", contactId);
        intent.putExtra("extra.team.id", teamId);
        intent.putExtra("extra.call.id", callId);
        return intent;
    }
}
