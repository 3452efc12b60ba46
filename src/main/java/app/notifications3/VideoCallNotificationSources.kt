package app.notifications3

import android.app.PendingIntent
import android.content.Context
import app.notifications2.MessageNotificationManager
import app.notifications2.NotificationIntents
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

/**
 * The title a call notification shows for [conversation]: the other person's name in a one-to-one
 * chat, the conversation's title in a group, case or chat with another team, and the requester's
 * name with title in a chat as a team member. Null for other types or a missing participant (the
 * caller then falls back to the call's initiator or a generic text). The joining call's ongoing
 * notification (app/videocall/support/JoinVideoCall.kt) shows it too.
 */
fun conversationNotificationTitle(conversation: Conversation): String? =
    when (conversation.type) {
        ConversationType.Chat,
        ConversationType.External,
        ConversationType.Legacy ->
            conversation.otherChatParticipant?.let {
                val firstName = it.firstName
                val lastName = it.lastName
                (if (firstName.length == 0) "" else "$firstName ") + lastName
            }

        ConversationType.Group,
        ConversationType.Case,
        ConversationType.ChatWithOtherTeam ->
            conversation.participantsTitle

        ConversationType.ChatAsTeamMember ->
            conversation.teamConversationRequester?.let { PersonNameFormatter.formatFullNameWithTitle(it) }

        else -> null
    }

/** The title of the incoming-call notification for [conversation]; see [conversationNotificationTitle]. */
fun MessageNotificationManager.getConversationTitle(conversation: Conversation): String? =
    conversationNotificationTitle(conversation)

/**
 * Tapping the incoming-call notification: opens NotificationIntentHandlerActivity with the type
 * "type.response.to_inbound.call" and the conversation and call ids, which it forwards to the
 * main screen (or to the splash screen when the app has to start first). Immutable, and updates
 * an earlier intent of the same request, as the app's other notification content intents
 * (CloudMessagingService).
 */
fun MessageNotificationManager.createContentIntent(
    context: Context,
    conversationId: String,
    callId: String,
): PendingIntent =
    PendingIntent.getActivity(
        context,
        0,
        NotificationIntents.createIntent(
            context,
            "type.response.to_inbound.call",
            conversationId,
            callId,
            null,
            null,
        ),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
