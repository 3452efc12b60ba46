/*
 * One-shot event asking the screen to open the conversation with the given id; two events are
 * equal when their ids match. The contact details effect handler picks it out from the other
 * ForgotPasswordEvent subtypes by its type.
 */
package app.contactdetails;


import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ForgotPasswordEvent;


public final class NavigateToConversation extends ForgotPasswordEvent {
    public final String conversationId;

    public NavigateToConversation(String str) {
        this.conversationId = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof NavigateToConversation)) {
                return false;
            }
            if (!ConversationScreensKt.areEqual(this.conversationId, ((NavigateToConversation) object).conversationId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the id's own hash, which matches equals, since equals compares only the id.
        return this.conversationId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToConversation(conversationId=").append(this.conversationId).append(")").toString();
    }
}
