/*
 * Immutable row model for one external chat in the conversation list, as filled in by
 * ConversationRowMapper. Every field is final and set once by the constructor. equals compares all
 * eight fields in declaration order, and hashCode and toString cover the same fields. Two rows
 * built from identical data are therefore equal and hash alike.
 */
package app.chat.externalchat;


public final class ExternalChatUio {
    /**
     * True when the conversation has a last message whose deletion status is anything but
     * DeletionState.None. False when there is no last message.
     */
    public final boolean isLastMessageDeleted;

    public final String conversationId;

    public final String firstName;

    public final String lastName;

    /**
     * Preview text, possibly prefixed with the sender. It is null when there is no last message or
     * the last one is a conversation-started message.
     */
    public final String lastMessageText;

    /**
     * Icon resource for photo, video or patient-file previews. It is null for plain text,
     * conversation-started, or no message.
     */
    public final Integer drawableResId;

    /**
     * Already formatted: a time such as "3:05 PM" for today, else a day and month such as "07
     * Mar".
     */
    public final String timestamp;

    /**
     * A text badge rather than a number: "" for no unread messages, the count such as "12" up to
     * 999, and "999+" from 1000 upward.
     */
    public final String unreadMsgCount;

    public ExternalChatUio(
            boolean isLastMessageDeleted,
            String conversationId,
            String firstName,
            String lastName,
            String lastMessageText,
            Integer drawableResId,
            String timestamp,
            String unreadMsgCount)

    {
        this.isLastMessageDeleted = isLastMessageDeleted;
        this.conversationId = conversationId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lastMessageText = lastMessageText;
        this.drawableResId = drawableResId;
        this.timestamp = timestamp;
        this.unreadMsgCount = unreadMsgCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalChatUio)) {
            return false;
        }
        ExternalChatUio externalChatUio = (ExternalChatUio) obj;
        // Booleans compare by value. areEqual treats two nulls as equal and otherwise uses equals,
        // so nullable fields match when both are null.
        if (this.isLastMessageDeleted != externalChatUio.isLastMessageDeleted)
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conversationId, externalChatUio.conversationId))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, externalChatUio.firstName))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, externalChatUio.lastName))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastMessageText, externalChatUio.lastMessageText))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.drawableResId, externalChatUio.drawableResId))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timestamp, externalChatUio.timestamp))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unreadMsgCount, externalChatUio.unreadMsgCount))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each following
        // field's hash is added and the sum multiplied by 31; null fields above count as 0.
        int i2 = (this.isLastMessageDeleted ? 1231 : 1237) * 31;
        String str = this.conversationId;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i3 = (i2 + hashCode) * 31;
        String str2 = this.firstName;
        int hashCode2;
        if (str2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str2.hashCode();
        }
        int i4 = (i3 + hashCode2) * 31;
        String str3 = this.lastName;
        int hashCode3;
        if (str3 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = str3.hashCode();
        }
        int i5 = (i4 + hashCode3) * 31;
        String str4 = this.lastMessageText;
        int hashCode4;
        if (str4 == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = str4.hashCode();
        }
        int i6 = (i5 + hashCode4) * 31;
        Integer num = this.drawableResId;
        if (num != null)
            i = num.hashCode();
        else
            i = 0;
        // timestamp and unreadMsgCount are dereferenced directly, so hashCode needs both non-null.
        // ConversationRowMapper always supplies non-null strings for them.
        return this.unreadMsgCount.hashCode() + (((i6 + i) * 31) + this.timestamp.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalChatUio(isLastMessageDeleted=");
        sb.append(this.isLastMessageDeleted);
        sb.append(", conversationId=");
        sb.append(this.conversationId);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", lastMessageText=");
        sb.append(this.lastMessageText);
        sb.append(", drawableResId=");
        sb.append(this.drawableResId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", unreadMsgCount=");
        return sb.append(this.unreadMsgCount).append(")").toString();
    }
}
