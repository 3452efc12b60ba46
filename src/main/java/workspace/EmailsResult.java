/*
 * A UI state that carries a list of e-mails, with equality and hashing based only on that list.
 * The removed-workspace collector renders it as one entry per line.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import java.util.List;

import app.contacts2.ContactsUiState;

public final class EmailsResult extends ContactsUiState {
    public final List emails;

    public EmailsResult(List list) {
        this.emails = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailsResult)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.emails, ((EmailsResult) obj).emails);
    }

    @Override
    public final int hashCode() {
        return this.emails.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Result(emails=").append(this.emails).append(")").toString();
    }
}
