/*
 * Handles actions taken on message notifications. onReceive reads a NotificationBroadcastData
 * parcel from the intent and first broadcasts action.stop.ringing for its conversation. It then
 * dispatches on the intent action. Mark-as-read launches a ClearNotificationsTask and dismiss
 * launches a SyncNotificationsTask, both in defaultScope. Reply posts ClearConversationsEvent and
 * enqueues the typed text through ReplyWorkScheduler. defaultScope must be set before a
 * mark-as-read or dismiss broadcast arrives.
 */
package nz.co.dravonia.app.ui.service;

import org.greenrobot.eventbus.EventBus;

import app.auth2.NotificationListener;
import app.auth2.SearchListener;

import app.conversations.events.ClearConversationsEvent;

import app.ui.conversation.ConversationScreensKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.notifications2.CeloBroadcastReceiver;
import app.notifications2.ClearNotificationsTask;
import app.notifications2.NotificationBroadcastData;
import app.notifications2.SyncNotificationsTask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import timber.log.Timber;


import app.ui.dialog.ReplyWorkScheduler;

import androidx.core.app.RemoteInput;

public final class NotificationBroadcastReceiver extends CeloBroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;
    public NotificationListener notificationListener;
    public SearchListener searchListener;
    /**
     * The scope that mark-as-read and dismiss tasks are launched in. onReceive does not wait for
     * them, so they keep running after it returns.
     */
    public CoroutineScope defaultScope;
    public CoroutineDispatcher defaultDispatcher;

    public NotificationBroadcastReceiver() {
        super(0);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(intent, "intent");
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("HandleMessaging");
        logger2.d("onReceive " + intent.getAction());
        int sdk = Build.VERSION.SDK_INT;
        // Above API 33 the extra is read with the typed getParcelableExtra; lower levels use getParcelableExtra
        // with "extra.broadcast.data". An intent without the extra is ignored entirely.
        NotificationBroadcastData notificationBroadcastData = (NotificationBroadcastData) (sdk > 33 ? (Parcelable) intent.getParcelableExtra("extra.broadcast.data", NotificationBroadcastData.class) : intent.getParcelableExtra("extra.broadcast.data"));
        if (notificationBroadcastData == null) {
            return;
        }
        String conversationId = notificationBroadcastData.conversationId;
        // The stop-ringing broadcast below goes out for every intent that carries the data,
        // whatever its action, including unknown or null actions.
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        Intent intent2 = new Intent();
        // This is a broadcast keyed only by action, carrying the conversation ID under
        // extra.ringing.conversation.id.
        intent2.setAction("action.stop.ringing");
        intent2.putExtra("extra.ringing.conversation.id", conversationId);
        context.sendBroadcast(intent2);
        logger2.tag("HandleMessaging");
        logger2.d("action: " + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            // The hashCode switch narrows the action and equals confirms it. A different string
            // with the same hash falls through to a plain return, and unknown actions do nothing
            // beyond the stop-ringing broadcast.
            switch (action.hashCode()) {
                case -771210135:
                    if (action.equals("action.mark.as.read")) {
                        CoroutineScope coroutineScope = this.defaultScope;
                        if (coroutineScope != null) {
                            // launch returns at once, so the task, given this receiver and the
                            // broadcast data, runs after onReceive has finished.
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearNotificationsTask(this, notificationBroadcastData).run(continuation));
                            return;
                        } else {
                            ConversationScreensKt.throwUninitialized("defaultScope");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 257600210:
                    if (action.equals("action.dismiss")) {
                        CoroutineScope coroutineScope2 = this.defaultScope;
                        if (coroutineScope2 != null) {
                            // Same pattern as mark-as-read, but with SyncNotificationsTask; a null
                            // defaultScope raises the uninitialized-field error instead.
                            BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncNotificationsTask(this, notificationBroadcastData).run(continuation));
                            return;
                        } else {
                            ConversationScreensKt.throwUninitialized("defaultScope");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 446594354:
                    if (action.equals("action.reply")) {
                        EventBus.getDefault().post(ClearConversationsEvent.INSTANCE);
                        Bundle resultsFromIntent = RemoteInput.getResultsFromIntent(intent);
                        // With no RemoteInput results or no key.text_reply entry, the reply text
                        // becomes null and is still passed to the scheduler.
                        CharSequence charSequence = resultsFromIntent != null ? resultsFromIntent.getCharSequence("key.text_reply") : null;
                        String obj = charSequence != null ? charSequence.toString() : null;
                        String str2 = notificationBroadcastData.userId;
                        int i2 = notificationBroadcastData.systemNotificationId;
                        // The reply is not sent inside the receiver. It is handed to
                        // ReplyWorkScheduler with the conversation ID, user ID, text and system
                        // notification ID.
                        ReplyWorkScheduler.enqueueReplyWork(context, notificationBroadcastData.conversationId, str2, obj, i2, 0);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
