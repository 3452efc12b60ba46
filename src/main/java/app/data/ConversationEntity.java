/*
 * Holds one conversation's listing data, such as title, dates, last message, participants, unread
 * state, type, invitation, members and owner, as a value object in which only isPinned can change.
 * copy builds a new entity from an existing one, taking participant ids, conversation state and
 * metadata from either the source or the caller according to bits in a mask and copying every
 * other field unchanged. equals and hashCode cover all twenty fields, and toString renders the
 * whole entity as JSON through the shared Gson instance rather than as field=value text.
 */
package app.data;



import app.ui.conversation.ConversationScreensKt;
import app.util3.JsonConfig;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;

import org.threeten.bp.LocalDateTime;

public final class ConversationEntity {
    public static final int NONE = 0;

    public final String conversationId;
    public final String title;
    public final Date createdOnUtc;
    public final Date sortDate;
    public final String lastMessage;
    public final String lastMessageId;
    public final List participantIds;
    /**
     * The only mutable field; it takes part in equals and hashCode, so changing it alters both,
     * and an instance already stored as a hash key should not be changed.
     */
    public boolean isPinned;
    public final List unreadMessageIds;
    public final Date lastModifiedOnUtc;
    public final MessageEntity conversationState;
    public final int unreadCount;
    public final ConversationType conversationType;
    public final boolean isArchived;
    public final boolean isMentioned;
    public final Conversation.Invitation invitation;
    public final List members;
    /**
     * Cleared to null by copy unless bit 0x20000 of the mask is set.
     */
    public final LocalDateTime metadata;
    public final Participant owner;
    public final String lastModifiedBy;

    public ConversationEntity(
            String conversationId,
            String title,
            Date createdOnUtc,
            Date sortDate,
            String lastMessage,
            String lastMessageId,
            List participantIds,
            boolean isPinned,
            List unreadMessageIds,
            Date lastModifiedOnUtc,
            MessageEntity conversationState,
            int unreadCount,
            ConversationType conversationType,
            boolean isArchived,
            boolean isMentioned,
            Conversation.Invitation invitation,
            List members,
            LocalDateTime metadata,
            Participant owner,
            String lastModifiedBy
    ) {
        // Only these four go to the not-null check; lastModifiedOnUtc and every other reference
        // argument may be null.
        ConversationScreensKt.checkParameterNotNull(conversationId, "id");
        ConversationScreensKt.checkParameterNotNull(sortDate, "sortDate");
        ConversationScreensKt.checkParameterNotNull(unreadMessageIds, "unreadMessageIds");
        ConversationScreensKt.checkParameterNotNull(conversationType, "conversationType");

        this.conversationId = conversationId;
        this.title = title;
        this.createdOnUtc = createdOnUtc;
        this.sortDate = sortDate;
        this.lastMessage = lastMessage;
        this.lastMessageId = lastMessageId;
        this.participantIds = participantIds;
        this.isPinned = isPinned;
        this.unreadMessageIds = unreadMessageIds;
        this.lastModifiedOnUtc = lastModifiedOnUtc;
        this.conversationState = conversationState;
        this.unreadCount = unreadCount;
        this.conversationType = conversationType;
        this.isArchived = isArchived;
        this.isMentioned = isMentioned;
        this.invitation = invitation;
        this.members = members;
        this.metadata = metadata;
        this.owner = owner;
        this.lastModifiedBy = lastModifiedBy;
    }

    // A set bit in mask keeps the source's value; metadata is either kept or cleared.
    public static ConversationEntity copy(
            ConversationEntity src,
            List participantIds,
            MessageEntity conversationState,
            int mask
    ) {
        // src is dereferenced directly, so a null src raises NullPointerException here;
        // lastModifiedOnUtc is checked on this path although the constructor accepts it as null.
        ConversationScreensKt.checkParameterNotNull(src.conversationId, "id");
        ConversationScreensKt.checkParameterNotNull(src.sortDate, "sortDate");
        ConversationScreensKt.checkParameterNotNull(src.unreadMessageIds, "unreadMessageIds");
        ConversationScreensKt.checkParameterNotNull(src.lastModifiedOnUtc, "lastModifiedOnUtc");
        ConversationScreensKt.checkParameterNotNull(src.conversationType, "conversationType");
        // Example: mask 0x440 has bits 0x40 and 0x400 set, so the source's participantIds and
        // conversationState are kept and the two arguments are ignored, while metadata becomes
        // null because 0x20000 is clear; mask 0 takes both arguments and drops metadata. Bits
        // other than these three have no effect.
        return new ConversationEntity(
                src.conversationId,
                src.title,
                src.createdOnUtc,
                src.sortDate,
                src.lastMessage,
                src.lastMessageId,
                (mask & 0x40) != 0 ? src.participantIds : participantIds,
                src.isPinned,
                src.unreadMessageIds,
                src.lastModifiedOnUtc,
                (mask & 0x400) != 0 ? src.conversationState : conversationState,
                src.unreadCount,
                src.conversationType,
                src.isArchived,
                src.isMentioned,
                src.invitation,
                src.members,
                (mask & 0x20000) != 0 ? src.metadata : null,
                src.owner,
                src.lastModifiedBy
        );
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without any field reads.
        if (this == other) return true;
        if (!(other instanceof ConversationEntity)) return false;
        ConversationEntity o = (ConversationEntity) other;

        // Compares in field declaration order and stops at the first mismatch; conversationType
        // and the primitives use ==, all others go through areEqual.
        return ConversationScreensKt.areEqual(this.conversationId, o.conversationId)
                && ConversationScreensKt.areEqual(this.title, o.title)
                && ConversationScreensKt.areEqual(this.createdOnUtc, o.createdOnUtc)
                && ConversationScreensKt.areEqual(this.sortDate, o.sortDate)
                && ConversationScreensKt.areEqual(this.lastMessage, o.lastMessage)
                && ConversationScreensKt.areEqual(this.lastMessageId, o.lastMessageId)
                && ConversationScreensKt.areEqual(this.participantIds, o.participantIds)
                && this.isPinned == o.isPinned
                && ConversationScreensKt.areEqual(this.unreadMessageIds, o.unreadMessageIds)
                && ConversationScreensKt.areEqual(this.lastModifiedOnUtc, o.lastModifiedOnUtc)
                && ConversationScreensKt.areEqual(this.conversationState, o.conversationState)
                && this.unreadCount == o.unreadCount
                && this.conversationType == o.conversationType
                && this.isArchived == o.isArchived
                && this.isMentioned == o.isMentioned
                && ConversationScreensKt.areEqual(this.invitation, o.invitation)
                && ConversationScreensKt.areEqual(this.members, o.members)
                && ConversationScreensKt.areEqual(this.metadata, o.metadata)
                && ConversationScreensKt.areEqual(this.owner, o.owner)
                && ConversationScreensKt.areEqual(this.lastModifiedBy, o.lastModifiedBy);
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order as (running + fieldHash) * 31, with 0 for a null
        // field and 1231 or 1237 for true or false; conversationId and sortDate need no guard as
        // the constructor checks them.
        int result = conversationId.hashCode() * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (createdOnUtc == null ? 0 : createdOnUtc.hashCode())) * 31;
        result = (result + sortDate.hashCode()) * 31;
        result = (result + (lastMessage == null ? 0 : lastMessage.hashCode())) * 31;
        result = (result + (lastMessageId == null ? 0 : lastMessageId.hashCode())) * 31;
        result = ((result + (participantIds == null ? 0 : participantIds.hashCode())) * 31 + (isPinned ? 1231 : 1237)) * 31;
        result = (result + java.util.Objects.hashCode(unreadMessageIds)) * 31;
        result = (result + (lastModifiedOnUtc == null ? 0 : lastModifiedOnUtc.hashCode())) * 31;
        // unreadCount is added as its raw int value; for example with running value r, a null
        // conversationState and three unread messages this line yields (r*31 + 3)*31.
        result = ((result + (conversationState == null ? 0 : conversationState.hashCode())) * 31 + unreadCount) * 31;
        // conversationType is hashed unguarded; the two booleans follow it with the same 1231/1237
        // rule.
        result = (((conversationType.hashCode() + result) * 31 + (isArchived ? 1231 : 1237)) * 31 + (isMentioned ? 1231 : 1237)) * 31;
        result = (result + (invitation == null ? 0 : invitation.hashCode())) * 31;
        result = (result + (members == null ? 0 : members.hashCode())) * 31;
        result = (result + (metadata == null ? 0 : metadata.hashCode())) * 31;
        result = (result + (owner == null ? 0 : owner.hashCode())) * 31;
        // The final field is added without a trailing multiply.
        return result + (lastModifiedBy == null ? 0 : lastModifiedBy.hashCode());
    }

    @Override
    public String toString() {
        // Output is the JSON that JsonConfig.gson produces for this entity, not the field=value
        // form the other entities print.
        String json = JsonConfig.gson.toJson(this);
        // The result goes to the not-null check labelled "toJson(...)" before it is returned.
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }
}
