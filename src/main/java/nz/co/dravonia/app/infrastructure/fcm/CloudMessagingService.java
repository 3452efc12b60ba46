/*
 * Receives Firebase Cloud Messaging pushes and turns them into app actions. onMessageReceived
 * works out the delivered priority, logs the payload, sends a delivery request when a
 * notificationId is present, and then checks the "type" field against the supported list. An
 * unsupported type falls back to showNotification and is recorded by the crash reporter.
 * "remotewipe" starts a sign-in coroutine and purges local storage. Any other supported type goes
 * on only when the payload's userId matches the stored one; it then builds a workspace, connection
 * or team notification, or, for "PushPull", shows a forced-update notice or queues the message.
 * onNewToken passes a new token to a coroutine, and every path dereferences the injected public
 * fields without null checks.
 */
package nz.co.dravonia.app.infrastructure.fcm;

import kotlin.text.StringsKt;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.JobKt;

import app.notifications2.AppVersionWarningChannel;
import app.notifications2.CeloNotificationManager;
import app.notifications2.ConnectionRequestNotificationBuilder;
import app.notifications2.MessageNotificationManager;
import app.notifications2.NotificationHandler;
import app.notifications2.NotificationHook;
import app.notifications2.NotificationIntents;
import app.notifications2.NotificationReceiverHook;
import app.notifications2.NotificationType;
import app.notifications2.PushNotificationHandler;
import app.notifications2.ReplyNotificationHandler;
import app.notifications2.Resource;
import app.notifications2.SharedPrefsRingtoneManager;

import app.security.SecurityHub;
import app.security.SignInCoroutine;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.MessagingStyle;
import androidx.core.app.NotificationCompat.Builder;

import kotlin.ResultKt;

import kotlin.Result;

import kotlinx.coroutines.BuildersKt;
import kotlin.collections.MapsKt;

import logging.AppLogger;
import timber.log.Timber;

import app.messaging.ClearNotificationCoroutine;
import app.messaging.HiltMessagingService;
import app.messaging.NewTokenCoroutine;
import app.messaging.NotificationDispatchCoroutine;
import app.messaging.PostNotificationCoroutine;

import kotlin.collections.CollectionsKt;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.storage.DeviceInteractor;
import app.storage.LocalStoragePurger;
import app.storage.SessionEvent;

import app.auth2.NotificationStore;
import app.auth2.SearchListener;

import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.models.ConnectionState;
import nz.co.dravonia.app.infrastructure.models.NotificationKt;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import nz.co.dravonia.app.infrastructure.utils.ReleaseLogTree;
import nz.co.dravonia.app.ui.service.UpdateAppBroadcastReceiver;

import app.repository2.AppVersionWarningRepository;
import app.repository2.UserIdFetchJob;
import app.repository2.UserInfoRepositoryImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import app.sync2.NotificationController;
import notificationlog.NotificationLogCoroutine;

import crash.CrashReporter;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.GlobalScope;

import app.base.CoroutineScopeHolder;

import app.either.None;
import app.either.Some;

import app.database.ConversationDatabase;

import app.data.AppVersionWarning;
import app.data.NotificationStatus2;
import app.data.UpdateAction;

/**
 * The collaborators are held in public fields that are filled from outside the class. Several of
 * them are cast to concrete implementations at the point of use, so a field holding a different
 * implementation fails there with a ClassCastException.
 */
public final class CloudMessagingService extends HiltMessagingService {

    /**
     * Scope used by showNotification, onNewToken and the PushPull queue path. The last two also
     * pass ioDispatcher as the launch context, so their coroutines run on that dispatcher instead
     * of the scope's default.
     */
    public CoroutineScope defaultScope;
    public CoroutineDispatcher ioDispatcher;
    public MessageNotificationManager messageNotificationManager;
    public ConnectionRequestNotificationBuilder connectionNotificationManager;
    /**
     * Cast to ReplyNotificationHandler in the WorkspaceNewMember branch, which reads its context,
     * Gson instance and notification manager directly.
     */
    public NotificationReceiverHook workspaceNotificationManager;
    /**
     * Serves two purposes: it logs each incoming payload when loggingDisabled is false, and it
     * marks PushPull notifications as QUEUED before they are posted.
     */
    public NotificationController notificationLogManager;
    public DeviceInteractor deviceInteractor;
    /**
     * Cast to NotificationStore to reach both the user info repository, for the userId check, and
     * the app version warning repository, for the forced-update lookup.
     */
    public SearchListener notificationsInteractor;
    public SecurityHub securityHub;
    /**
     * Every use casts this to CrashlyticsLogger and calls recordException2. Exceptions are
     * recorded here rather than thrown out of the messaging callbacks.
     */
    public CrashReporter crashReport;
    /**
     * Cast to NotificationHandler in the TeamOnOffCall branch.
     */
    public NotificationHook teamNotificationManager;
    public AppVersionWarningChannel updateAppNotificationManager;

    /**
     * Fallback path for payloads that are unsupported or malformed. It drops silent pushes and
     * passes the conversation id, notification id, title and body to ClearNotificationCoroutine on
     * defaultScope.
     */
    public final void showNotification(RemoteMessage remoteMessage) {
        final String isSilent = remoteMessage.getData().get("isSilent");

        // isSilent maps three ways: exactly "true" becomes TRUE, exactly "false" becomes FALSE,
        // and an absent value or any other text becomes null. Only TRUE stops the method, so
        // "TRUE" or "yes" still produces a notification because the comparison is case-sensitive.
        Boolean isSilentBoolean =  (isSilent == null) ? null : Objects.equals(isSilent,"true")
                ? Boolean.TRUE
                : Objects.equals(isSilent,"false")
                    ? Boolean.FALSE
                    : null;

        if((isSilentBoolean != null && true == isSilentBoolean))
            return;

        final String conversationId = remoteMessage.getData().get("conversationId");

        // A missing conversationId or notificationId becomes an empty string, so the coroutine
        // never gets null for either.
        final String conversationIdParam = (conversationId == null) ? "" : conversationId;

        final String notificationId = remoteMessage.getData().get("notificationId");

        final String notificationIdParam = (notificationId == null) ? "" : notificationId;

        final RemoteMessage.Notification notification = remoteMessage.getNotification();
        // The title from the notification block wins; the data map's "title" is used only when
        // that block or its title is null. The next line supplies a fixed default title when both
        // are missing.
        final String title = (notification != null && notification.getTitle() != null) ? notification.getTitle() : remoteMessage.getData().get("title");
        String titleBkp = title ==null ? "Celo" : title;

        final RemoteMessage.Notification notification1 = remoteMessage.getNotification();
        // The body follows the same order as the title, and an empty string replaces it when both
        // sources are null.
        final String body = (notification1 != null && notification1.getBody() != null) ? notification1.getBody() : remoteMessage.getData().get("body");

        final String bodyBkp = (body == null) ? "" : body;

        final CoroutineScope coroutineScope = this.defaultScope;
        // The coroutine is launched without waiting for it, so this method returns before the
        // notification work is done.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearNotificationCoroutine(this,  conversationIdParam,  notificationIdParam, titleBkp , bodyBkp));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Timber.Forest logger = Timber.Forest;
        // Remove every previously planted tree before planting the release tree
        logger.uprootAll();
        // After uprootAll, ReleaseLogTree is the only tree planted at this point. Log calls made
        // from here on go through it alone.
        logger.plant(new ReleaseLogTree());
    }

    @Override
    public final void onMessageReceived(RemoteMessage fcm) {
        super.onMessageReceived(fcm);
        AppLogger.INSTANCE.tag("HandleMessaging");
        // Priority is rebuilt from the raw intent extras. "google.delivered_priority" is
        // preferred. A missing delivered value together with a "google.priority_reduced" of "1"
        // means normal. Otherwise the original "google.priority" is used.
        BaseBundle bundle = fcm.toIntent().getExtras();
        String deliveredPriority = bundle.getString("google.delivered_priority");
        int priority;
        // Example: extras with no delivered_priority and priority_reduced "1" give
        // PRIORITY_NORMAL, even when google.priority is "high".
        if (deliveredPriority == null && "1".equals(bundle.getString("google.priority_reduced"))) {
            priority = RemoteMessage.PRIORITY_NORMAL;
        } else {
            if (deliveredPriority == null) {
                deliveredPriority = bundle.getString("google.priority");
            }
            // Only the exact strings "high" and "normal" map to their constants. Anything else,
            // including null when neither key is present, gives PRIORITY_UNKNOWN.
            if ("high".equals(deliveredPriority)) {
                priority = RemoteMessage.PRIORITY_HIGH;
            } else if (!"normal".equals(deliveredPriority)) {
                priority = RemoteMessage.PRIORITY_UNKNOWN;
            } else {
                priority = RemoteMessage.PRIORITY_NORMAL;
            }
        }
        // The computed priority is only written to this log line together with the full data map.
        AppLogger.INSTANCE.i("CloudMessagingService onMessageReceived() (1/2) remoteMessage.priority:" + priority + " data: " + fcm.getData());

        NotificationController notificationController = this.notificationLogManager;
        // Payload logging runs as a coroutine on the controller's own scope, and only while
        // loggingDisabled is false.
        if (!notificationController.loggingDisabled) {
            BuildersKt.launch((CoroutineScope) notificationController.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationLogCoroutine(fcm, notificationController));
        }
        String notificationId = fcm.getData().get("notificationId");
        String conversationId = fcm.getData().get("conversationId");
        String messageId = fcm.getData().get("messageId");
        final String type = fcm.getData().get("type");
        Object notificationType = type;

        // The delivery request is sent for any payload that carries a notificationId. This happens
        // before the type or user checks, so unsupported types and pushes for a different user
        // also get one.
        if (notificationId != null) {
            MessageNotificationManager messageNotificationManager = this.messageNotificationManager;
            // The request map has a single entry, keyed by notificationId, whose value is the list
            // [type, conversationId, messageId]. Arrays.asList keeps null entries as they are.
            List list = Arrays.asList(new String[]{type, conversationId, messageId});
            Map map = MapsKt.mapOf(new Pair(notificationId, list));
            ((PushNotificationHandler)messageNotificationManager).sendDeliveryRequests(map);
        }

        // notificationType ends up as either the type String or a kotlin Result.Failure. A type
        // found in NOTIFICATION_TYPES stays a String, and a null type becomes "" only if that list
        // contains null. Any other value is replaced by a failure wrapping
        // UnsupportedOperationException.
        if (CollectionsKt.contains(NotificationKt.getNOTIFICATION_TYPES(), notificationType)) {
            if (notificationType == null)
                notificationType = "";
        } else {
            String message = "Unsupported remote message type: " + type;
            notificationType = ResultKt.createFailure(new UnsupportedOperationException(message));
        }

        // A plain String gives a null exception and takes the supported path; a failure gives its
        // wrapped exception.
        Throwable exception = notificationType instanceof Result.Failure ? ((Result.Failure) notificationType).exception : null;
        if (exception != null) {
            // An unsupported type still reaches the user as a generic notification through
            // showNotification. The exception is recorded after that.
            showNotification(fcm);
            final CrashReporter crashReport = this.crashReport;
            ((CrashlyticsLogger)crashReport).recordException2(exception);
        } else {
            // Only a String can reach this branch, because failures were handled above; the cast
            // relies on that.
            if (Objects.equals((String)notificationType,"remotewipe")) {
                final SecurityHub securityHub = this.securityHub;
                final String notificationIdParam = fcm.getData().get("notificationId");
                try {
                    AppLogger.INSTANCE.debug("SecurityHub.onRemoteWipeNotificationReceived()");
                    // A wipe needs a notificationId. Without one it only logs a warning: no
                    // coroutine starts and nothing is purged.
                    if (notificationIdParam == null)
                        AppLogger.INSTANCE.warn("remote wipe without notification Id");
                    else {
                        // A fresh parentless Job on the IO dispatcher gives SignInCoroutine its
                        // own scope, so cancelling defaultScope does not cancel it.
                        Job job = JobKt.Job(null);
                        CoroutineDispatcher io = Dispatchers.getIO();
                        CoroutineContext context = io.plus(job);
                        BuildersKt.launch(new CoroutineScopeHolder(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInCoroutine(securityHub));
                        // The purge runs right after the launch on the calling thread, so it is
                        // not ordered against the coroutine's work.
                        LocalStoragePurger local = (LocalStoragePurger) securityHub.getLocalStorageInteractor();
                        local.purgeLocalStorage(SessionEvent.RemoteWipe);
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.e("remote wipe failed: " + e);
                    ((CrashlyticsLogger) this.crashReport).recordException2(e);
                }
            }
            else {
                NotificationController notificationController1 = this.notificationLogManager;
                if (!notificationController1.loggingDisabled) {
                    BuildersKt.launch((CoroutineScope) notificationController1.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationLogCoroutine(fcm, notificationController1));
                }
                // The payload's userId must match the id stored on the device before any
                // type-specific notification is built.
                final String userId = fcm.getData().get("userId");
                SearchListener notificationsInteractor = this.notificationsInteractor;
                UserInfoRepositoryImpl userInfoRepository = (UserInfoRepositoryImpl) ((NotificationStore)notificationsInteractor).getUserInfoRepository();
                UserIdFetchJob userIdFetchJob = new UserIdFetchJob(userInfoRepository);

                // fetchBlocking returns the stored id, which may be null; the check below treats
                // null as a mismatch.
                String storedUserId = userIdFetchJob.fetchBlocking();
                // Both ids are trimmed before they are compared, so " u1 " matches "u1". A null or
                // empty payload userId, or no stored id, goes to the else branch, which only logs.
                if (userId != null && userId.length() > 0 &&  storedUserId != null && Objects.equals(StringsKt.trim((CharSequence) userId).toString(),StringsKt.trim((CharSequence) storedUserId).toString())) {
                    // The type is read again from the data map. A null type skips the switch. A
                    // supported type that has no case here, or an empty one, reaches default and
                    // does nothing.
                    String str = fcm.getData().get("type");
                    if (str != null) {
                        // Default title for the PushPull case, used when neither the notification
                        // block nor the data map has a title.
                        String titleBkp1 = "Celo";
                        switch (str) {
                            // Posts a notification that opens the new member's profile. The
                            // profile id comes from parsing the "resource" JSON with Gson.
                            case "WorkspaceNewMember": {
                                NotificationReceiverHook workspaceNotificationManager = this.workspaceNotificationManager;
                                Map<String, String> workspaceData = fcm.getData();
                                ReplyNotificationHandler workspaceHandler = (ReplyNotificationHandler) workspaceNotificationManager;
                                Context workspaceContext = workspaceHandler.context;
                                String workspaceChannelName = workspaceContext.getString(2132019149);
                                CeloNotificationManager workspaceManager = workspaceHandler.notificationManager;
                                // The channel is created before the builder refers to its id, so
                                // the channel exists when notify runs.
                                CeloNotificationManager.createFcmChannel$default(workspaceManager, "workspace notifications", workspaceChannelName, 12);
                                String workspaceResource = workspaceData.get("resource");
                                // When "resource" is missing, Gson's fromJson returns null for a
                                // null string, and getId then throws a NullPointerException that
                                // is not caught in this method.
                                String profileId = workspaceHandler.gson.fromJson(workspaceResource, Resource.class).getId();
                                Builder workspaceBuilder = new Builder(workspaceContext, "workspace notifications");
                                workspaceBuilder.setContentTitle(workspaceData.get("title"));
                                workspaceBuilder.setContentText(workspaceData.get("body"));
                                workspaceBuilder.setSmallIcon(2131231245);
                                workspaceBuilder.setPriority(1);
                                workspaceBuilder.setContentIntent(PendingIntent.getActivity(workspaceContext, 0,
                                        NotificationIntents.createIntent(workspaceHandler.context, "type.user.profile", null, null, profileId, null), 201326592));
                                workspaceBuilder.setVisibility(0);
                                workspaceBuilder.setDefaults(2);
                                workspaceBuilder.setAutoCancel(true);
                                workspaceBuilder.setColor(workspaceManager.getNotificationColor());
                                Notification workspaceNotification = workspaceBuilder.build();
                                // Casting currentTimeMillis to int keeps its low 32 bits, so each
                                // post normally gets a new id and does not replace an earlier
                                // workspace notification. Two posts in the same millisecond would
                                // share an id.
                                int workspaceNotificationId = (int) System.currentTimeMillis();
                                workspaceManager.notificationManager.notify(workspaceNotificationId, workspaceNotification);
                                break;
                            }

                            case "UserConnectionEvent": {
                                ConnectionRequestNotificationBuilder connectionNotificationManager = this.connectionNotificationManager;
                                Map<String, String> connectionData = fcm.getData();

                                String connectionUserId = connectionData.get("userId");
                                final String connectionTitle = connectionData.get("title");
                                final String connectionTitleBkp = connectionTitle != null ? connectionTitle : "Celo";
                                final String connectionBody = connectionData.get("body");
                                final String senderId = connectionData.get("senderId");
                                final String senderFullName = connectionData.get("senderFullName");
                                final String senderProfilePic = connectionData.get("senderProfilePic");
                                final String resource = connectionData.get("resource");

                                // The resource is parsed before the field checks. A missing
                                // resource gives null, and the later getMetadata call would throw
                                // once the checks pass.
                                final Resource resourceObj = connectionNotificationManager.gson.fromJson(resource, Resource.class);
                                // senderId, body and senderFullName are all required. If any is
                                // null, the case logs a warning and posts nothing.
                                if (senderId != null && connectionBody != null && senderFullName != null) {
                                    // Unlike the other cases, the channel id here comes from the
                                    // ringtone manager, built from the base name.
                                    String channelId = ((SharedPrefsRingtoneManager) connectionNotificationManager.ringtoneManager).buildChannelId("Connection notifications");
                                    CeloNotificationManager celoNotificationManager = connectionNotificationManager.notificationManager;
                                    CeloNotificationManager.createFcmChannel$default(celoNotificationManager, channelId, "Connection notifications", 12);
                                    // The user check above already required "userId" in the same
                                    // data map to be non-null and non-empty, so this check holds
                                    // on this path.
                                    Objects.requireNonNull(connectionUserId);
                                    // The MessagingStyle is built from the user and sender
                                    // details, and the body is then added to it as one message
                                    // stamped with the current time.
                                    MessagingStyle messageStyle = connectionNotificationManager.dispatcher.createConversationSpec(connectionTitleBkp, connectionUserId, senderId, false, senderProfilePic, senderFullName);
                                    connectionNotificationManager.dispatcher.addMessage(connectionBody,System.currentTimeMillis(),connectionUserId,senderId,senderProfilePic,senderFullName,messageStyle);

                                    // Read the connection state from the resource metadata
                                    Map metadata = resourceObj.getMetadata();
                                    ConnectionState connectionState = null;
                                    if (metadata != null) {
                                        Object rawState = metadata.get("connectionState");
                                        // Wrapping the value in Some or None and unwrapping it
                                        // with getOrNull yields either the raw metadata value or
                                        // null.
                                        Object connectionStateObj = (rawState != null ? new Some(rawState) : None.INSTANCE).getOrNull();
                                        if (connectionStateObj != null) {
                                            String connectionStateStr = connectionStateObj.toString();
                                            if (connectionStateStr != null) {
                                                // valueOf throws IllegalArgumentException for any
                                                // text that is not exactly the name of a
                                                // ConnectionState constant, for example a lower-case
                                                // "pending".
                                                connectionState = ConnectionState.valueOf(connectionStateStr);
                                            }
                                        }
                                    }

                                    // Without a state, a notification carrying the request title is treated as pending
                                    if (connectionState == null) {
                                        // The title is compared with the handler's title field.
                                        // Any other title, including the default one, is treated
                                        // as Accepted.
                                        if (Objects.equals(connectionTitleBkp,connectionNotificationManager.title))
                                            connectionState = ConnectionState.Pending;
                                        else {
                                            connectionState = ConnectionState.Accepted;
                                        }
                                    }

                                    Context connectionContext = connectionNotificationManager.context;
                                    Builder nb1 = new Builder(connectionContext, channelId);
                                    nb1.setContentTitle(connectionTitleBkp);
                                    nb1.setStyle(messageStyle);
                                    nb1.setSmallIcon(2131231245);
                                    nb1.setPriority(1);
                                    // A Pending state opens the connection-request intent and any
                                    // other state opens the connection intent. Both pass senderId
                                    // into createIntent.
                                    String intent = connectionState == ConnectionState.Pending ? "type.open.connection.request" : "type.open.connection";
                                    Context intentContext = connectionNotificationManager.context;
                                    nb1.setContentIntent(PendingIntent.getActivity(intentContext, 0,
                                            NotificationIntents.createIntent(intentContext, intent, null, null, senderId, null), 201326592));
                                    nb1.setVisibility(0);
                                    nb1.setDefaults(2);
                                    nb1.setAutoCancel(true);
                                    nb1.setColor(celoNotificationManager.getNotificationColor());
                                    celoNotificationManager.playSoundForType(nb1,NotificationType.MESSAGE);
                                    Notification notification = nb1.build();
                                    // The notification is posted with senderId as its tag and the
                                    // handler's notificationId, so a later push from the same
                                    // sender replaces the earlier one while pushes from different
                                    // senders stay side by side.
                                    celoNotificationManager.notificationManager.notify(senderId, connectionNotificationManager.notificationId, notification);
                                    break;
                                }
                                // Reached only when senderId, body or senderFullName was missing.
                                AppLogger.INSTANCE.warn("invalidate connection notification");
                                break;
                            }

                            // Follows the workspace case, but the intent opens team conversations
                            // and carries the team id in createIntent's last argument.
                            case "TeamOnOffCall": {
                                NotificationHook teamNotificationManager = this.teamNotificationManager;
                                Map<String, String> teamData = fcm.getData();
                                NotificationHandler teamHandler = (NotificationHandler) teamNotificationManager;
                                Context teamContext = teamHandler.context;
                                String teamChannelName = teamContext.getString(2132019149);
                                CeloNotificationManager teamManager = teamHandler.notificationManager;
                                CeloNotificationManager.createFcmChannel$default(teamManager, "team on of call notifications", teamChannelName, 12);
                                String teamResource = teamData.get("resource");
                                // A missing "resource" makes fromJson return null, and getId then
                                // throws, as in the workspace case.
                                String teamId = teamHandler.gson.fromJson(teamResource, Resource.class).getId();
                                Builder teamBuilder = new Builder(teamContext, "team on of call notifications");
                                teamBuilder.setContentTitle(teamData.get("title"));
                                teamBuilder.setContentText(teamData.get("body"));
                                teamBuilder.setSmallIcon(2131231245);
                                teamBuilder.setPriority(1);
                                teamBuilder.setContentIntent(PendingIntent.getActivity(teamContext, 0,
                                        NotificationIntents.createIntent(teamHandler.context, "type.open.team.conversations", null, null, null, teamId),
                                        201326592));
                                teamBuilder.setVisibility(0);
                                teamBuilder.setDefaults(2);
                                teamBuilder.setAutoCancel(true);
                                teamBuilder.setColor(teamManager.getNotificationColor());
                                Notification teamNotification = teamBuilder.build();
                                // Same time-based id as the workspace case, so team notifications
                                // stack instead of replacing one another.
                                int teamNotificationId = (int) System.currentTimeMillis();
                                teamManager.notificationManager.notify(teamNotificationId, teamNotification);
                                break;
                            }

                            // Main message path. It validates the ids, then either shows a
                            // forced-update notice or marks the notification queued and hands it
                            // to PostNotificationCoroutine.
                            case "PushPull": {
                                AppLogger.INSTANCE.tag("HandleMessaging");
                                AppLogger.INSTANCE.i("MessageType: " + fcm.getData().get("type"));
                                final String conversationId1 = fcm.getData().get("conversationId");
                                final String messageId1 = fcm.getData().get("messageId");
                                final String notificationId1 = fcm.getData().get("notificationId");
                                final String isSilent1 = fcm.getData().get("isSilent");
                                final RemoteMessage.Notification remoteNotification = fcm.getNotification();
                                // The title is resolved in the same order as in showNotification.
                                // A non-null result replaces the default title.
                                final String title1 = (remoteNotification != null && remoteNotification.getTitle() != null) ? remoteNotification.getTitle() : fcm.getData().get("title");
                                if (title1 != null)
                                    titleBkp1 = title1;

                                final RemoteMessage.Notification remoteNotification1 = fcm.getNotification();
                                final String body1 = (remoteNotification1 != null && remoteNotification1.getBody() != null) ? remoteNotification1.getBody() : fcm.getData().get("body");

                                final String bodyBkp1 = (body1 == null) ? "" : body1;


                                // conversationId and notificationId must be non-empty, but
                                // messageId only has to be non-null. A payload with messageId ""
                                // therefore passes this check.
                                if (conversationId1 == null || conversationId1.length() == 0 || messageId1 == null || notificationId1 == null || notificationId1.length() == 0) {
                                    AppLogger.INSTANCE.tag("HandleMessaging");
                                    AppLogger.INSTANCE.e("Invalid arguments from fcm payload: conversationId: " + conversationId1 + ", messageId: " + messageId1 + ", notificationId: " + notificationId1);
                                    // A malformed payload still reaches the user through
                                    // showNotification, which applies its own silent check. The
                                    // problem is recorded as an IllegalArgumentException carrying
                                    // the same message as the log line.
                                    showNotification(fcm);
                                    CrashReporter crashReport2 = this.crashReport;
                                    String concat = "Invalid arguments from fcm payload: conversationId: " + conversationId1 + ", messageId: " + messageId1 + ", notificationId: " + notificationId1;
                                    Throwable exception2 = new IllegalArgumentException(concat);
                                    ((CrashlyticsLogger)crashReport2).recordException2(exception2);
                                    break;
                                } else {
                                    SearchListener notificationsInteractor2 = this.notificationsInteractor;
                                    // The warning repository's database is queried directly, with
                                    // a hand-written Room query in place of a DAO method.
                                    AppVersionWarningRepository appVersionWarningRepository = (AppVersionWarningRepository) ((NotificationStore)notificationsInteractor2).getAppVersionWarningRepository();
                                    UpdateAction forceAction = UpdateAction.FORCE;
                                    ConversationDatabase appVersionWarningDao = appVersionWarningRepository.getAppVersionWarningDao();
                                    TreeMap queryPool = RoomSQLiteQuery.queryPool;
                                    // Look up a stored forced update warning
                                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AppVersionWarning WHERE updateAction= ?", 1);
                                    // FORCE is bound as its ordinal through Converters. This
                                    // matches the read below, which turns the stored integer back
                                    // into an enum through UpdateAction.values().
                                    query.bindLong(1, Converters.ordinalOf(forceAction));
                                    RoomDatabase database = appVersionWarningDao.database;
                                    // Room throws here when this runs on the main thread, unless
                                    // the database was configured to allow main-thread queries.
                                    database.assertNotMainThread();
                                    Cursor cursor = DBUtil.query(database, query, false);
                                    AppVersionWarning appVersion;
                                    try {
                                        int updateActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAction");
                                        int updateMinVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateMinVersion");
                                        int warningMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warningMessage");
                                        // Only the first matching row is read; any further FORCE
                                        // rows are ignored.
                                        if (cursor.moveToFirst()) {
                                            int updateActionOrdinal = cursor.getInt(updateActionIndex);
                                            // A stored ordinal outside the range of
                                            // UpdateAction.values() throws
                                            // ArrayIndexOutOfBoundsException.
                                            UpdateAction updateAction = UpdateAction.values()[updateActionOrdinal];
                                            String updateMinVersion = cursor.getString(updateMinVersionIndex);
                                            String warningMessage = cursor.getString(warningMessageIndex);
                                            appVersion = new AppVersionWarning(updateAction, updateMinVersion, warningMessage);
                                        } else {
                                            appVersion = null;
                                        }
                                    } finally {
                                        cursor.close();
                                        query.release();
                                    }
                                    // A stored warning counts only when isCurrentVersionOutdated
                                    // is true. Otherwise it is discarded and the push is queued
                                    // normally.
                                    if (appVersion == null || !appVersion.isCurrentVersionOutdated()) {
                                        appVersion = null;
                                    }
                                    // While an outdated forced-update warning exists, the user
                                    // gets an update notice instead of the message notification.
                                    if (appVersion != null) {
                                        AppLogger.INSTANCE.tag("HandleMessaging");
                                        AppLogger.INSTANCE.i("CloudMessagingService Showing raw notification");
                                        AppVersionWarningChannel updateAppNotificationManager = this.updateAppNotificationManager;
                                        String updateBody = appVersion.getWarningMessage();
                                        CeloNotificationManager updateManager = updateAppNotificationManager.notificationManager;
                                        String updateChannelId = updateAppNotificationManager.channelName;
                                        // A basic channel is created under the handler's
                                        // channelName, which also serves as the builder's channel
                                        // id.
                                        updateManager.createBasicChannel(updateChannelId);
                                        Context updateContext = updateAppNotificationManager.context;
                                        Builder updateBuilder = new Builder(updateContext, updateChannelId);
                                        updateBuilder.setContentTitle("Update required");
                                        BigTextStyle bigTextStyle = new BigTextStyle();
                                        bigTextStyle.bigText(updateBody);
                                        updateBuilder.setStyle(bigTextStyle);
                                        updateBuilder.setSmallIcon(2131231245);
                                        updateBuilder.setPriority(-1);
                                        updateBuilder.setVisibility(1);
                                        updateBuilder.setDefaults(2);
                                        updateBuilder.setAutoCancel(true);
                                        updateBuilder.setColor(updateManager.getNotificationColor());
                                        String actionTitle = updateContext.getString(2132018050);
                                        Intent updateIntent = new Intent(updateContext, UpdateAppBroadcastReceiver.class);
                                        // Using the current time as the request code gives each
                                        // broadcast PendingIntent its own code.
                                        PendingIntent broadcast = PendingIntent.getBroadcast(updateContext,
                                                (int) System.currentTimeMillis(), updateIntent, 201326592);
                                        updateBuilder.addAction(0, actionTitle, broadcast);
                                        Notification updateNotification = updateBuilder.build();
                                        // Posted under the handler's notificationId field.
                                        // Repeated pushes replace the same update notice for as
                                        // long as that value stays the same.
                                        updateManager.notificationManager.notify(updateAppNotificationManager.notificationId, updateNotification);
                                        // The conversation id, notification id, title and body
                                        // also go to NotificationDispatchCoroutine. It runs on
                                        // GlobalScope, so it is not bound to defaultScope.
                                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationDispatchCoroutine(this, conversationId1, notificationId1, titleBkp1 , bodyBkp1));
                                    } else {
                                        NotificationController notificationLogManager = this.notificationLogManager;
                                        // The notification is marked QUEUED in the log before the
                                        // coroutine that posts it is launched, so that status is
                                        // recorded first.
                                        notificationLogManager.handleNotification(notificationId1,NotificationStatus2.QUEUED);
                                        final CoroutineScope coroutineScope = this.defaultScope;
                                        final CoroutineDispatcher coroutineDispatcher =  this.ioDispatcher;
                                        // PostNotificationCoroutine receives the payload userId
                                        // and the raw isSilent string, not a parsed boolean,
                                        // together with the validated ids, title and body.
                                        BuildersKt.launch(coroutineScope, coroutineDispatcher, CoroutineStart.DEFAULT, new PostNotificationCoroutine(this, userId, notificationId1, messageId1, conversationId1,  titleBkp1 , bodyBkp1, isSilent1));
                                    }
                                    break;
                                }
                            }

                            // Types without a case here, such as an empty string, are left without
                            // any further action.
                            default:
                                break;
                        }
                    }
                }
                else {
                    // A mismatched, missing or empty userId ends the handling with this log line;
                    // no notification is posted.
                    AppLogger.INSTANCE.tag("HandleMessaging");
                    AppLogger.INSTANCE.i("CloudMessagingService onCeloPushPullNotificationReceived() we cannot proceed. The token has userId different to what's on device");
                }
            }
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        // The token is passed to NewTokenCoroutine on defaultScope with ioDispatcher, so this
        // callback returns before the token is processed.
        CoroutineScope coroutineScope = this.defaultScope;
        CoroutineDispatcher coroutineDispatcher = this.ioDispatcher;
        BuildersKt.launch(coroutineScope, coroutineDispatcher, CoroutineStart.DEFAULT,new NewTokenCoroutine(this, newToken) );
    }
}
