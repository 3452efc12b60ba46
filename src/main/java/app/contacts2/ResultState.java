/*
 * Contacts screen state that carries the loaded contact list, with equality and hashing based only
 * on that list.
 */
package app.contacts2;

import java.util.ArrayList;
import java.util.List;

import app.ui.conversation.ConversationScreensKt;


public final class ResultState extends ContactsUiState {
    public final List contacts;

    /**
     * The list is stored as given. Since MutableStateFlow.compareAndSet compares by equals, a new
     * ResultState whose list is equal to the current one counts as the same value.
     */
    public ResultState(ArrayList arrayList) {
        this.contacts = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultState)) {
            return false;
        }
        ResultState other = (ResultState) obj;
        return ConversationScreensKt.areEqual(this.contacts, other.contacts);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Result(contacts=").append(this.contacts).append(")").toString();
    }

    @Override
    public final int hashCode() {
        return this.contacts.hashCode();
    }
}
