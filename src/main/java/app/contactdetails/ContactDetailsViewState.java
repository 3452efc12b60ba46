/*
 * Immutable screen state for the contact details view: the contact shown, whether a connection
 * request is loading, and whether the contact is already in the user's network. Equality and
 * hashing cover all three fields, so a change in any one makes the new state unequal to the
 * previous one.
 */
package app.contactdetails;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;



import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ContactDetailsViewState extends ViewState {

    public final Contact contact;
    public final boolean isConnectionLoading;
    public final boolean isInMyNetwork;

    public ContactDetailsViewState(Contact contact, boolean isConnectionLoading, boolean isInMyNetwork) {
        // The contact must be non-null; the check throws at construction, and hashCode depends on
        // it.
        ConversationScreensKt.checkParameterNotNull(contact, "contact");
        this.contact = contact;
        this.isConnectionLoading = isConnectionLoading;
        this.isInMyNetwork = isInMyNetwork;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ContactDetailsViewState)) {
                return false;
            }
            ContactDetailsViewState contactDetailsViewState = (ContactDetailsViewState) object;
            if (!ConversationScreensKt.areEqual(this.contact, contactDetailsViewState.contact)) {
                return false;
            }
            if (this.isConnectionLoading != contactDetailsViewState.isConnectionLoading) {
                return false;
            }
            if (this.isInMyNetwork != contactDetailsViewState.isInMyNetwork) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with contact hash h, loading true and in-network
        // false, it gives (h*31 + 1231)*31 + 1237.
        return (((this.contact.hashCode() * 31) + (this.isConnectionLoading ? 1231 : 1237)) * 31) + (this.isInMyNetwork ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContactDetailsViewState(contact=").append(this.contact).append(", isConnectionLoading=")
                .append(this.isConnectionLoading).append(", isInMyNetwork=").append(this.isInMyNetwork).append(")").toString();
    }
}
