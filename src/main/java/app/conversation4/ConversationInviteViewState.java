/*
 * Holds an immutable view state for an invite screen: whether the conversation is a group, whether
 * invites are allowed, the link, and whether the user is an admin. copy replaces the link and can
 * replace the allowInvite flag while keeping isGroup and isAdmin. equals and hashCode use the same
 * four fields in the same order.
 */
package app.conversation4;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

public final class ConversationInviteViewState extends ViewState {

    public final boolean isGroup;
    public final boolean allowInvite;
    public final String linkUri;
    public final boolean isAdmin;

    /**
     * Combines isGroup, allowInvite, linkUri (0 when null) and isAdmin in that order, multiplying
     * by 31 between terms. True counts as 1231 and false as 1237.
     */
    @Override
    public int hashCode() {
        int n = this.isGroup ? 1231 : 1237;
        int n2 = this.allowInvite ? 1231 : 1237;
        String str = this.linkUri;
        int n4 = (this.isAdmin ? 1231 : 1237);
        return ((n * 31 + n2) * 31 + (str == null ? 0 : str.hashCode())) * 31 + n4;
    }

    /**
     * Parameter order differs from field order: linkUri comes first here.
     */
    public ConversationInviteViewState
            (String linkUri, boolean isGroup, boolean allowInvite, boolean isAdmin) {
        super();
        this.isGroup = isGroup;
        this.allowInvite = allowInvite;
        this.linkUri = linkUri;
        this.isAdmin = isAdmin;
    }

    /**
     * Only bit 2 of n is read, and when set it keeps the source's allowInvite instead of the
     * argument. linkUri has no mask bit, so the argument always replaces the link, even when it is
     * null.
     */
    public static ConversationInviteViewState copy
            (ConversationInviteViewState conversationInviteViewState, boolean allowInvite,
             String linkUri, int n) {
        boolean isGroup = conversationInviteViewState.isGroup;
        if ((n & 2) != 0) {
            allowInvite = conversationInviteViewState.allowInvite;
        }

        boolean isAdmin = conversationInviteViewState.isAdmin;
        conversationInviteViewState.getClass();
        return new ConversationInviteViewState(linkUri, isGroup, allowInvite, isAdmin);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationInviteViewState)) {
            return false;
        }
        ConversationInviteViewState conversationInviteViewState = (ConversationInviteViewState)o;

        if (isGroup != conversationInviteViewState.isGroup) {
            return false;
        }
        if (allowInvite != conversationInviteViewState.allowInvite) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(linkUri, conversationInviteViewState.linkUri)) {
            return false;
        }
        if (isAdmin != conversationInviteViewState.isAdmin) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ConversationInviteViewState(isGroup=" + this.isGroup + ", allowInvite=" +
                this.allowInvite + ", linkUri=" + this.linkUri + ", isAdmin=" + this.isAdmin + ")";
    }
}
