/*
 * Coroutine body that turns one Conversation into a ConversationUiModel for a list row, without
 * suspending. invoke binds a fresh copy to the conversation through create and runs invokeSuspend
 * at once. The body works out the row time and finds the sender of the last message. It builds a
 * preview text and an optional icon from the type of the last message, and takes the name, picture
 * and badge from the team conversation requester. Each missing string is replaced with an empty
 * one.
 */
package app.chat.externalchat;

import android.content.Context;
import android.text.format.DateUtils;

import checks.Checks;

import app.consent.compose.ComposeHelpers;

import app.conversations.ConversationUiModel;

import coroutine.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.coroutine.CoroutineState;

import enummap.EventTypeSwitchMap;

import imageurl.ImageUrlResolver;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.state.DeletionState;
import app.model.state.SystemMessageType;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import app.analytics.MediaUrlBuilder;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

import results.ResultKt;

public final class ConversationToItemMapper extends SuspendLambda implements Function2 {
    /**
     * Set by create, and holds the Conversation passed to invoke.
     */
    public Object conversation;
    public final Context context;
    public final MediaUrlBuilder imageUrlResolver;

    public ConversationToItemMapper(Context context, MediaUrlBuilder imageUrlResolver, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.imageUrlResolver = imageUrlResolver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConversationToItemMapper mapper = new ConversationToItemMapper(context, imageUrlResolver, continuation);
        mapper.conversation = value;
        return mapper;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        return ((ConversationToItemMapper) create((Conversation) conversation, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Conversation conversation = (Conversation) this.conversation;
        Context context = this.context;
        MediaUrlBuilder imageUrlResolver = this.imageUrlResolver;
        // The count is the size of the unread id list, so duplicate ids each count.
        int unreadMessageIdsCount = conversation.getUnreadMessageIds().size();
        Message lastMessage = conversation.getLastMessage();
        Date sentOnUtc;
        // Falls back to the conversation's creation time when there is no last message or it has
        // no send time. createdOnUtc must then be non-null for the getTime call below.
        if (lastMessage == null || (sentOnUtc = lastMessage.getSentOnUtc()) == null) {
            sentOnUtc = conversation.getCreatedOnUtc();
        }
        // Times from today show as hour, minutes and AM/PM; older ones show as day and short month
        // name.
        String time = AppUtilsKt.formatDate(sentOnUtc,
                DateUtils.isToday(sentOnUtc.getTime()) ? "h:mm a" : "dd MMM", null);
        List<Participant> participants = conversation.getParticipants();
        Participant sender;
        // The sender is the first participant whose userId equals the last message's sentBy, and
        // is null when the list is null or nothing matches. With no last message the compared id
        // is null, so only a participant with a null userId could match.
        if (participants != null) {
            Iterator iterator = ((Iterable) participants).iterator();
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    String userId = ((Participant) candidate).getUserId();
                    Message senderMessage = conversation.getLastMessage();
                    if (!Checks.areEqual(userId, senderMessage != null ? senderMessage.getSentBy() : null)) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                sender = (Participant) candidate;
                break;
            }
        } else {
            sender = null;
        }
        Participant requester = conversation.getTeamConversationRequester();
        String profilePic;
        String profilePicUrl;
        // The requester's picture is resolved at the small size. The URL is an empty string when
        // there is no requester or no picture.
        if (requester != null && (profilePic = requester.getProfilePic()) != null) {
            SizeOption size = SizeOption.Small;
            profilePicUrl = ((ImageUrlResolver) imageUrlResolver).resolveMediaUrl(profilePic, size);
        } else {
            profilePicUrl = "";
        }
        Participant badgeRequester = conversation.getTeamConversationRequester();
        // Stays null rather than a number when there is no requester.
        Integer verificationBadge = badgeRequester != null
                ? Integer.valueOf(badgeRequester.userVerificationBadge(BadgeSize.SMALL)) : null;
        Message previewMessage = conversation.getLastMessage();
        Pair pair;
        if (previewMessage != null) {
            LoggedInUser user = LoggedInUser.INSTANCE;
            String prefix;
            // Prefix choice: own messages get a localized label plus ": ". A Chat conversation or
            // any system message gets no prefix. Everything else gets the sender's first name plus
            // ": ", which is just ": " when the sender or the name is missing.
            if (previewMessage.isMyMessage(user.getUserId())) {
                prefix = ComposeHelpers.concat(context.getString(2132018061), ": ");
            } else if (conversation.getType() == ConversationType.Chat && !previewMessage.isMyMessage(user.getUserId())
                    || previewMessage.isSystemMessage()) {
                prefix = "";
            } else {
                String senderFirstName;
                if (sender == null || (senderFirstName = sender.getFirstName()) == null) {
                    senderFirstName = "";
                }
                prefix = senderFirstName.concat(": ");
            }
            SystemMessageType type = previewMessage.getType();
            int typeIndex;
            if (type == null) {
                typeIndex = -1;
            } else {
                // Maps the enum to a case index through a switch table. A null type gives -1,
                // which falls to the plain-text case.
                typeIndex = EventTypeSwitchMap.$SwitchMap$SystemMessageType[type.ordinal()];
            }
            // Cases 1 and 2 show a media label and icon, picked by whether the media type is
            // Video. Case 3 shows a fixed label with its own icon, and case 4 shows nothing. Every
            // other index shows the prefix plus the message text, paired with 0 instead of an icon
            // resource.
            if (typeIndex != 1 && typeIndex != 2) {
                if (typeIndex != 3) {
                    if (typeIndex != 4) {
                        pair = new Pair(ComposeHelpers.concat(prefix, previewMessage.getMessageText()), 0);
                    } else {
                        pair = new Pair("", 0);
                    }
                } else {
                    pair = new Pair(ComposeHelpers.concat(prefix, context.getString(2132017880)), 2131231060);
                }
            } else {
                MediaType videoType;
                pair = new Pair(ComposeHelpers.concat(prefix,
                        context.getString(previewMessage.getMediaType() == (videoType = MediaType.Video) ? 2132018055
                                : 2132017974)),
                        previewMessage.getMediaType() == videoType ? 2131231305 : 2131231064);
            }
        } else {
            // With no last message the preview is empty and the icon value is 0.
            pair = new Pair("", 0);
        }
        String messagePreview = (String) pair.getFirst();
        int messagePreviewResId = ((Number) pair.getSecond()).intValue();
        String conversationId = conversation.getId();
        if (conversationId == null) {
            conversationId = "";
        }
        Message deletionMessage = conversation.getLastMessage();
        // Deleted when the last message exists and its deletion sync status is anything other than
        // None.
        boolean isDeleted = deletionMessage != null && DeletionState.None != deletionMessage.getDeletionSyncStatus();
        String name = conversation.getName();
        String conversationName = name == null ? "" : name;
        Participant nameRequester = conversation.getTeamConversationRequester();
        String requesterName;
        // Full name formatted with title; empty when there is no requester or the formatter
        // returns null.
        if (nameRequester == null
                || (requesterName = PersonNameFormatter.formatFullNameWithTitle(nameRequester)) == null) {
            requesterName = "";
        }
        Participant firstNameRequester = conversation.getTeamConversationRequester();
        String firstName;
        if (firstNameRequester == null || (firstName = firstNameRequester.getFirstName()) == null) {
            firstName = "";
        }
        Participant lastNameRequester = conversation.getTeamConversationRequester();
        String lastName;
        if (lastNameRequester == null || (lastName = lastNameRequester.getLastName()) == null) {
            lastName = "";
        }
        // True only when there is no team conversation requester. In that case the requester name,
        // first name, last name and picture URL are all empty strings and the badge is null.
        boolean isRequesterMissing = conversation.getTeamConversationRequester() == null;
        return new ConversationUiModel(conversationId, isDeleted, conversationName, unreadMessageIdsCount,
                requesterName, firstName, lastName, time, messagePreview, messagePreviewResId, verificationBadge,
                profilePicUrl, isRequesterMissing);
    }
}
