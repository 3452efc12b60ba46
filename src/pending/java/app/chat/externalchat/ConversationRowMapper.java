/*
 * Coroutine body that turns one Conversation into an ExternalChatUio row. It works out whether the
 * last message is deleted and formats a timestamp from the last message or the conversation. It
 * builds preview text and an icon from the message type, with an optional sender prefix, and turns
 * the unread-id count into a badge string. invoke makes a fresh copy through g that holds the
 * conversation and runs j on it, so one mapper serves many conversations.
 */
package app.chat.externalchat;

import android.content.Context;

import app.model.state.DeletionState;
import app.model.state.SystemMessageType;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class ConversationRowMapper extends ub.i_2 implements Function2 {
    public Object conversation;
    public final String currentUserId;
    /**
     * Used to read string resources for prefixes and media previews.
     */
    public final Context context;

    public ConversationRowMapper(
            Context context,
            String currentUserId,
            sb.e_2 continuation)
    {
        super(2, continuation);
        this.currentUserId = currentUserId;
        this.context = context;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation)
    {
        ConversationRowMapper conversationRowMapper =
                new ConversationRowMapper(this.context, this.currentUserId, continuation);
        conversationRowMapper.conversation = value;
        return conversationRowMapper;
    }

    @Override
    public final Object invoke(Object value, Object continuation)
    {
        ConversationRowMapper conversationRowMapper =
                (ConversationRowMapper) g((Conversation) value, (sb.e_2) continuation);
        return conversationRowMapper.j(Unit.a);
    }


    @Override
    public final Object j(Object result)
    {
        app.util4.R2_2.n(result);

        Conversation conversation = (Conversation) this.conversation;
        String userId = this.currentUserId;
        // A null user id becomes "", so isMyMessage always receives a non-null argument.
        if (userId == null) {
            userId = "";
        }

        Message lastMessage = conversation.getLastMessage();
        boolean hasLastMessage = lastMessage != null;
        boolean deleted = false;
        if (hasLastMessage) {
            // Any status other than DeletionState.None counts as deleted. With no last message the
            // flag stays false.
            deleted = !(DeletionState.None == lastMessage.getDeletionSyncStatus());
        }
        boolean isLastMessageDeleted = deleted;

        // falls back to the conversation's creation date when the last message has none
        Message latestMessage = conversation.getLastMessage();
        Date createdOnUtc = latestMessage != null ? latestMessage.getCreatedOnUtc() : null;
        if (createdOnUtc == null)
            createdOnUtc = conversation.getCreatedOnUtc();

        // The same calendar day as now gives a time such as "3:05 PM"; otherwise a date such as
        // "07 Mar". The result depends on when mapping runs, so a row keeps its format until it is
        // mapped again.
        String timestamp = AppUtilsKt.isSameDay(createdOnUtc, new Date()) ?
                AppUtilsKt.getDateFormat("h:mm a").format(createdOnUtc)
                : AppUtilsKt.getDateFormat("dd MMM").format(createdOnUtc);


        Pair dataPair;
        if (latestMessage != null) {
            String prefix;
            if (latestMessage.isMyMessage(userId)) {
                // The current user's own messages get a prefix built from a string resource and ":
                // ".
                prefix = S.n_2.y(this.context.getString(2132018061), ": ");
            } else if ((conversation.getType() != ConversationType.Chat || latestMessage.isMyMessage(userId))
                    && !latestMessage.isSystemMessage()) {
                // Reached only for messages not from the current user, so the isMyMessage test in
                // the condition is false here. The branch therefore needs a non-Chat conversation
                // and a non-system message. For example, first name A and last name B give "A B:
                // ", and no patient data gives "".
                PatientData senderData = conversation.getPatientData();
                prefix = senderData != null
                        ? senderData.getFirstName() + " " + senderData.getLastName() + ": "
                        : "";
            } else {
                // Chat conversations from others, and system messages, get no prefix.
                prefix = "";
            }

            SystemMessageType type = latestMessage.getType();
            // Photo and photo-upload messages show a media label and an icon. A Video media type
            // picks the video string and icon; any other type picks the photo ones.
            if (type == SystemMessageType.Photo || type == SystemMessageType.PhotoUpload) {
                MediaType mediaType = latestMessage.getMediaType();
                String text = S.n_2.y(prefix,
                        this.context.getString(mediaType == MediaType.Video ? 2132018055 : 2132017974));
                Integer iconResId = latestMessage.getMediaType() == MediaType.Video ? 2131231305 : 2131231064;
                dataPair = new Pair(text, iconResId);
            } else if (type == SystemMessageType.PatientFile) {
                String text = S.n_2.y(prefix, this.context.getString(2132017880));
                Integer iconResId = 2131231060;
                dataPair = new Pair(text, iconResId);
            } else if (type == SystemMessageType.ConversationStarted) {
                // Conversation-started messages leave preview text and icon null, the same as a
                // conversation with no messages.
                dataPair = new Pair(null, null);
            } else {
                // Other messages use their own text after the prefix and have no icon.
                dataPair = new Pair(S.n_2.y(prefix, latestMessage.getMessageText()), null);
            }
        } else {
            dataPair = new Pair(null, null);
        }

        String lastMessageText = (String) dataPair.a;
        Integer drawableResId = (Integer) dataPair.b;
        String id = conversation.getId();
        PatientData patientData = conversation.getPatientData();
        // Both names are null when the conversation has no patient data.
        String firstName = patientData != null ? patientData.getFirstName() : null;
        PatientData patientData2 = conversation.getPatientData();
        String lastName = patientData2 != null ? patientData2.getLastName() : null;

        // The unread badge comes from the size of getUnreadMessageIds: 0 gives "", 5 gives "5",
        // 999 gives "999", and 1000 gives "999+".
        return new ExternalChatUio(
                isLastMessageDeleted,
                id,
                firstName,
                lastName,
                lastMessageText,
                drawableResId,
                timestamp,
                conversation.getUnreadMessageIds().isEmpty()
                        ? ""
                        : conversation.getUnreadMessageIds().size() > 999
                                ? "999+"
                                : String.valueOf(conversation.getUnreadMessageIds().size()));
    }
}
