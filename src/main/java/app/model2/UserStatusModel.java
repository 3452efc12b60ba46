/*
 * Pairs a required user id with the required time it was updated, with value-based equals,
 * hashCode and toString.
 */
package app.model2;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;

public final class UserStatusModel {
    public final String userId;
    public final Date updatedOnUtc;

    public UserStatusModel(String userId, Date updatedOnUtc) {
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(updatedOnUtc, "updatedOnUtc");
        this.userId = userId;
        // The Date reference is stored as passed, so changing that Date object later changes this
        // model's equality and hash.
        this.updatedOnUtc = updatedOnUtc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStatusModel)) {
            return false;
        }
        UserStatusModel userStatusModel = (UserStatusModel) obj;
        if (!ConversationScreensKt.areEqual(this.userId, userStatusModel.userId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.updatedOnUtc, userStatusModel.updatedOnUtc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The userId hash times 31, plus the Date hash. Date hashes its millisecond value folded
        // to an int, so userId "a" with the epoch Date gives 97*31 + 0 = 3007.
        return this.updatedOnUtc.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserStatusModel(userId=" + this.userId + ", updatedOnUtc=" + this.updatedOnUtc + ")";
    }
}
