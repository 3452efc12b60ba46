/*
 * Wraps a ViewState as a ForgotPasswordEvent, rejecting a null state at construction. Equality,
 * hashing and text all come from that wrapped state alone.
 */
package app.consent.state;

import app.ui.conversation.ConversationScreensKt;

public final class ViewEventBadOrWrongState extends ForgotPasswordEvent {
    public final ViewState currentState;

    public ViewEventBadOrWrongState(ViewState currentState) {
        super();
        ConversationScreensKt.checkParameterNotNull(currentState, "currentState");
        this.currentState = currentState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewEventBadOrWrongState)) {
            return false;
        }
        ViewEventBadOrWrongState event = (ViewEventBadOrWrongState) obj;
        return ConversationScreensKt.areEqual(currentState, event.currentState);
    }

    public final int hashCode() {
        // Needs no null branch, because the constructor rejects a null currentState.
        return currentState.hashCode();
    }

    public final String toString() {
        return "BadOrWrongState(currentState=" + currentState + ")";
    }
}
