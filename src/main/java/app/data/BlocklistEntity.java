/*
 * Value holder that pairs a userId with a blockedByMe list of strings; equals, hashCode and
 * toString are all built from both fields.
 */
package app.data;

import java.util.List;

import app.ui.conversation.ConversationScreensKt;

public final class BlocklistEntity {
    public final String userId;
    public final List<String> blockedByMe;

    /**
     * The list reference is stored as given, so later changes to the caller's list also change
     * what equals and hashCode see.
     */
    public BlocklistEntity(String str, List<String> list) {
        ConversationScreensKt.checkParameterNotNull(str, "userId");
        ConversationScreensKt.checkParameterNotNull(list, "blockedByMe");
        this.userId = str;
        this.blockedByMe = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlocklistEntity)) {
            return false;
        }
        BlocklistEntity blocklistEntity = (BlocklistEntity) obj;
        if (!ConversationScreensKt.areEqual(this.userId, blocklistEntity.userId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.blockedByMe, blocklistEntity.blockedByMe)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as userId hash * 31 + list hash. List.hashCode depends on element order, so the
        // same ids in another order hash differently.
        return this.blockedByMe.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BlocklistEntity(userId=" + this.userId + ", blockedByMe=" + this.blockedByMe + ")";
    }
}
