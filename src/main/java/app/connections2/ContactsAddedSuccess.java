/*
 * Contacts UI state that carries how many contacts were added, with value equality on that count.
 * toString builds "Success(contactsAdded=", the count and ")" through StringJoins.
 */
package app.connections2;

import app.contacts2.ContactsUiState;
import app.helpers.StringJoins;

public final class ContactsAddedSuccess extends ContactsUiState {
    public final int contactsAdded;

    public ContactsAddedSuccess(int i) {
        this.contactsAdded = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsAddedSuccess)) {
            return false;
        }
        // Only the count is compared, so two successes with the same count are equal.
        return this.contactsAdded == ((ContactsAddedSuccess) obj).contactsAdded;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.contactsAdded);
    }

    @Override
    public final String toString() {
        return StringJoins.appendIntAndString(new StringBuilder("Success(contactsAdded="), this.contactsAdded, ")");
    }
}
