/*
 * Event wrapping a possibly null UserInfo, with equality, hashing and text taken from that object
 * alone.
 */
package app.ui.main;

import app.consent.state.ForgotPasswordEvent;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class UpdateUserInfoEvent extends ForgotPasswordEvent {
    public final UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        super();
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateUserInfoEvent)) {
            return false;
        } else {
            // Only the userInfo fields are compared, through areEqual; the event objects
            // themselves add nothing to the comparison.
            return ConversationScreensKt.areEqual(this.userInfo, ((UpdateUserInfoEvent) other).userInfo);
        }
    }

    @Override
    public int hashCode() {
        UserInfo userInfo = this.userInfo;
        int userInfoHash;
        // Null hashes to 0, so two events that both hold null also have equal hashes.
        if (userInfo == null) {
            userInfoHash = 0;
        } else {
            userInfoHash = userInfo.hashCode();
        }

        return userInfoHash;
    }

    @Override
    public String toString() {
        // String concatenation prints a null userInfo as "null", so toString works when userInfo
        // is unset.
        return "UpdateUserInfo(userInfo=" + this.userInfo + ")";
    }
}
