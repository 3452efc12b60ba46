/*
 * Carries the list of blocked users as a screen state, with value equality: two states with equal
 * lists compare equal.
 */
package app.blocklist;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

import java.util.List;

public final class BlockListViewState extends ViewState {
    public final List blockedUsers;

    public BlockListViewState(final List blockedUsers) {
        super();
        ConversationScreensKt.checkParameterNotNull(blockedUsers, "blockedUsers");
        this.blockedUsers = blockedUsers;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockListViewState)) {
            return false;
        }
        final BlockListViewState blockListViewState = (BlockListViewState)o;
        // Equality rests only on the list, compared element by element through areEqual. hashCode
        // uses the list's hash, which keeps the two consistent.
        return ConversationScreensKt.areEqual(this.blockedUsers, blockListViewState.blockedUsers);
    }

    @Override
    public final int hashCode() {
        return this.blockedUsers.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a list of contacts a and b prints as BlockListViewState(blockedUsers=[a, b]),
        // using each contact's own toString.
        return new StringBuilder("BlockListViewState(blockedUsers=").append(this.blockedUsers).append(")").toString();
    }
}
