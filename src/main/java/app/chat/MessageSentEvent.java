/*
 * Event reporting whether a message send succeeded; equality, hash and text form all depend only
 * on that one flag.
 */
package app.chat;

import app.consent.state.ForgotPasswordEvent;

public final class MessageSentEvent extends ForgotPasswordEvent {
    public final boolean isSuccess;

    public MessageSentEvent(boolean z) {
        this.isSuccess = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSentEvent)) {
            return false;
        }
        return this.isSuccess == ((MessageSentEvent) obj).isSuccess;
    }

    @Override
    public int hashCode() {
        // Same values as Boolean.hashCode: 1231 for true, 1237 for false.
        return this.isSuccess ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MessageSent(isSuccess=").append(this.isSuccess).append(")").toString();
    }
}
