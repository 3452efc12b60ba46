package nz.co.dravonia.app.ui.service;

import Ff.d_2;

import app.auth2.NotificationListener;
import app.auth2.SearchListener;

import app.conversations.events.ClearConversationsEvent;

import app.ui.conversation.ConversationScreensKt;

import Mb.C_2;
import Mb.z_2;

import app.notifications2.CeloBroadcastReceiver;
import app.notifications2.ClearNotificationsTask;
import app.notifications2.NotificationBroadcastData;
import app.notifications2.SyncNotificationsTask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.ui2.x_2;

import app.patient.IntentExtras;

import logging.AppLogger;
import logging.Logger2;

import com.google.android.gms.internal.measurement.m3_2;

import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService;

import app.ui.dialog.AppHelpers;

import input.ReplyInputParser;

/**
 * Handles the mark-as-read, dismiss and reply actions from a message notification for one
 * conversation, carried in a NotificationBroadcastData extra.
 */
public final class NotificationBroadcastReceiver extends CeloBroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * These fields are injected and must be set before onReceive runs; defaultScope is checked,
     * and the handler throws if it is missing.
     */
    public NotificationListener notificationListener;
    public SearchListener searchListener;
    public C_2 defaultScope;
    public z_2 defaultDispatcher;

    public NotificationBroadcastReceiver() {
        super(0);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(intent, "intent");
        Logger2 logger2 = AppLogger.instance;
        logger2.setTag("HandleMessaging");
        logger2.log(m3_2.m("onReceive ", intent.getAction()));
        int sdk = Build.VERSION.SDK_INT;
        // Above API 33 the extra is read through IntentExtras; lower levels use getParcelableExtra
        // with "extra.broadcast.data". An intent without the extra is ignored entirely.
        NotificationBroadcastData notificationBroadcastData = (NotificationBroadcastData) (sdk > 33 ? (Parcelable) IntentExtras.readBroadcastData(intent) : intent.getParcelableExtra("extra.broadcast.data"));
        if (notificationBroadcastData == null) {
            return;
        }
        int i = InboundVideoCallService.INITIAL_VALUE;
        String conversationId = notificationBroadcastData.conversationId;
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        // The stop-ringing broadcast goes out before the action is checked. Ringing for the
        // conversation therefore stops for every intent that carries data, even with a null or
        // unknown action.
        Intent intent2 = new Intent();
        intent2.setAction("action.stop.ringing");
        intent2.putExtra("extra.ringing.conversation.id", conversationId);
        context.sendBroadcast(intent2);
        logger2.setTag("HandleMessaging");
        logger2.log(m3_2.m("action: ", intent.getAction()));
        String action = intent.getAction();
        if (action != null) {
            // A matching hash does not prove a match, so every case still checks equals. Unknown
            // actions and hash collisions fall through and do nothing.
            switch (action.hashCode()) {
                case -771210135:
                    if (action.equals("action.mark.as.read")) {
                        C_2 coroutineScope = this.defaultScope;
                        if (coroutineScope != null) {
                            // The work is launched in defaultScope and not awaited, so onReceive
                            // returns at once.
                            x_2.k(coroutineScope, null, null, new ClearNotificationsTask(this, notificationBroadcastData, null), 3);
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
                        C_2 coroutineScope2 = this.defaultScope;
                        if (coroutineScope2 != null) {
                            // This is launched without awaiting, like mark-as-read; only the task
                            // type differs.
                            x_2.k(coroutineScope2, null, null, new SyncNotificationsTask(this, notificationBroadcastData, null), 3);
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
                        d_2.b().e(ClearConversationsEvent.INSTANCE);
                        Bundle resultsFromIntent = ReplyInputParser.getResultsFromIntent(intent);
                        // The reply text is read from the remote-input results under
                        // "key.text_reply". If the results or the key are absent, a null text goes
                        // on to the reply work.
                        CharSequence charSequence = resultsFromIntent != null ? resultsFromIntent.getCharSequence("key.text_reply") : null;
                        String obj = charSequence != null ? charSequence.toString() : null;
                        String str2 = notificationBroadcastData.userId;
                        int i2 = notificationBroadcastData.systemNotificationId;
                        // The reply is enqueued as background work, not sent inside the receiver.
                        // The system notification id travels with it.
                        AppHelpers.enqueueReplyWork(context, notificationBroadcastData.conversationId, str2, obj, i2, 0);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
