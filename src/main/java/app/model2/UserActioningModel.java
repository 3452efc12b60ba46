/*
 * Records whether one user is performing a named action in one conversation, as three required
 * strings and a flag, with value-based equals, hashCode and toString. The constructor checks all
 * three strings, so hashCode reads them without null guards.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;


public final class UserActioningModel {
    public final String conversationId;
    public final boolean isActioning;
    public final String userId;
    public final String action;

    /**
     * Argument order matches field order. conversationId, userId and action are all checked;
     * isActioning is a primitive and needs no check.
     */
    public UserActioningModel(String conversationId, boolean isActioning, String userId, String action) {
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(action, "action");
        this.conversationId = conversationId;
        this.isActioning = isActioning;
        this.userId = userId;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserActioningModel)) {
            return false;
        }
        UserActioningModel userActioningModel = (UserActioningModel) obj;
        if (!ConversationScreensKt.areEqual(this.conversationId, userActioningModel.conversationId)) {
            return false;
        }
        if (this.isActioning != userActioningModel.isActioning) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.userId, userActioningModel.userId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.action, userActioningModel.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int actioningHash;
        if (this.isActioning) {
            actioningHash = 1231;
        } else {
            actioningHash = 1237;
        }
        // Folds conversationId, the flag as 1231 or 1237, userId and action with multiplier 31.
        // Example with all three strings "a" (hash 97) and false: ((97*31 + 1237)*31 + 97)*31 =
        // 4081491, and adding action's 97 gives 4081588.
        int e = ((((this.conversationId.hashCode() * 31) + actioningHash) * 31) + this.userId.hashCode()) * 31;
        return this.action.hashCode() + e;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserActioningModel(conversationId=");
        sb.append(this.conversationId);
        sb.append(", isActioning=");
        sb.append(this.isActioning);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", action=");
        return sb.append(this.action).append(")").toString();
    }
}
