/*
 * Immutable snapshot of the chat compose box: the text paired with a list of integer ranges,
 * send-button and attachment-option visibility, the message being replied to, mention suggestions,
 * the signed-in user id and the cursor position. copy$default derives a changed state from an
 * existing one through a bit mask, and equals, hashCode and toString each cover all seven fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import app.consent.state.ViewState;

public final class ChatBoxViewState extends ViewState {
    public final int cursorPosition;
    /**
     * Must be non-null, because hashCode calls hashCode on it without a check; copy$default
     * carries it over unchanged.
     */
    public final String loggedInUserId;
    /**
     * May be null: equals compares it with areEqual and hashCode hashes it with Objects.hashCode.
     */
    public final List mentionSuggestions;
    /**
     * May be null, which hashCode counts as 0.
     */
    public final ReplyMessageModel replyMessage;
    public final boolean showAttachmentOptions;
    public final boolean showSendButton;
    /**
     * Must be non-null, because hashCode dereferences it directly.
     */
    public final Pair<String, List<IntRange>> text;

    public ChatBoxViewState(Pair<String, List<IntRange>> text, boolean z, boolean z2, ReplyMessageModel replyMessageModel, List mentionSuggestions, String str, int i) {
        this.text = text;
        this.showSendButton = z;
        this.showAttachmentOptions = z2;
        this.replyMessage = replyMessageModel;
        this.mentionSuggestions = mentionSuggestions;
        this.loggedInUserId = str;
        this.cursorPosition = i;
    }

    /**
     * Copies the state, replacing the fields whose bit is set in the mask; the logged-in user id is always kept.
     */
    public static ChatBoxViewState copy$default(ChatBoxViewState chatBoxViewState, Pair pair, boolean z, boolean z2, ReplyMessageModel replyMessageModel, List list, int i, int i2) {
        // A set bit keeps the current field and a clear bit takes the argument: bit 1 text, 2
        // showSendButton, 4 showAttachmentOptions, 8 replyMessage, 16 mentionSuggestions, 64
        // cursorPosition. For example, mask 79 (1+2+4+8+64) with a new list replaces only
        // mentionSuggestions.
        if ((i2 & 1) != 0) {
            pair = chatBoxViewState.text;
        }
        if ((i2 & 2) != 0) {
            z = chatBoxViewState.showSendButton;
        }
        boolean z3 = z;
        if ((i2 & 4) != 0) {
            z2 = chatBoxViewState.showAttachmentOptions;
        }
        boolean z4 = z2;
        if ((i2 & 8) != 0) {
            replyMessageModel = chatBoxViewState.replyMessage;
        }
        ReplyMessageModel replyMessageModel2 = replyMessageModel;
        if ((i2 & 16) != 0) {
            list = chatBoxViewState.mentionSuggestions;
        }
        List list2 = list;
        // No bit governs the user id (32 is never tested), so a copy always keeps the source
        // state's id.
        String str2 = chatBoxViewState.loggedInUserId;
        if ((i2 & 64) != 0) {
            i = chatBoxViewState.cursorPosition;
        }
        return new ChatBoxViewState(pair, z3, z4, replyMessageModel2, list2, str2, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatBoxViewState)) {
            return false;
        }
        ChatBoxViewState chatBoxViewState = (ChatBoxViewState) obj;
        // Any one of the seven fields differing makes the states unequal; areEqual compares null
        // references without throwing.
        if (!Intrinsics.areEqual(this.text, chatBoxViewState.text) || this.showSendButton != chatBoxViewState.showSendButton || this.showAttachmentOptions != chatBoxViewState.showAttachmentOptions || !Intrinsics.areEqual(this.replyMessage, chatBoxViewState.replyMessage) || !Intrinsics.areEqual(this.mentionSuggestions, chatBoxViewState.mentionSuggestions) || !Intrinsics.areEqual(this.loggedInUserId, chatBoxViewState.loggedInUserId) || this.cursorPosition != chatBoxViewState.cursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31; each boolean adds 1231 when true and 1237 when
        // false, as Boolean.hashCode does.
        int hashCode = ((((((this.text.hashCode() * 31) + (this.showSendButton ? 1231 : 1237)) * 31) + (this.showAttachmentOptions ? 1231 : 1237)) * 31) + (this.replyMessage == null ? 0 : this.replyMessage.hashCode())) * 31;
        int combined = ((hashCode) + java.util.Objects.hashCode(this.mentionSuggestions)) * 31;
        // The cursor position is added after the final multiply, so two states differing only by
        // cursor 3 versus 4 hash exactly 1 apart.
        return ((combined) + this.loggedInUserId.hashCode()) * 31 + this.cursorPosition;
    }

    @Override
    public String toString() {
        // Prints every field in declaration-like order, ending with the cursor position.
        StringBuilder append = new StringBuilder().append("ChatBoxViewState(text=").append(this.text).append(", showSendButton=").append(this.showSendButton).append(", showAttachmentOptions=").append(this.showAttachmentOptions).append(", replyMessage=").append(this.replyMessage).append(", mentionSuggestions=").append(this.mentionSuggestions).append(", loggedInUserId=").append(this.loggedInUserId).append(", cursorPosition=");
        return append.append(this.cursorPosition).append(")").toString();
    }
}
