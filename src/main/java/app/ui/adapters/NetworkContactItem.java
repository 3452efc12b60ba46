/*
 * Pairs a contact with a flag saying whether it is in the user's network, and gives the pair value
 * equality. Two items are equal only when both the contact and the flag match, and hashCode
 * combines the same two fields.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class NetworkContactItem {
    public final Contact contact;
    public final boolean isInMyNetwork;

    public NetworkContactItem(Contact contact, boolean z) {
        ConversationScreensKt.checkParameterNotNull(contact, "contact");
        this.contact = contact;
        this.isInMyNetwork = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkContactItem)) {
            return false;
        }
        NetworkContactItem networkContactItem = (NetworkContactItem) obj;
        if (!ConversationScreensKt.areEqual(this.contact, networkContactItem.contact)) {
            return false;
        }
        return this.isInMyNetwork == networkContactItem.isInMyNetwork;
    }

    @Override
    public final int hashCode() {
        int i;
        // The contact's hash times 31, plus 1231 for true or 1237 for false. For example, a
        // contact hash of 10 with the flag true gives 310 + 1231 = 1541.
        int hashCode = this.contact.hashCode() * 31;
        if (this.isInMyNetwork) {
            i = 1231;
        } else {
            i = 1237;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "NetworkContactUIO(contact=" + this.contact + ", isInMyNetwork=" + this.isInMyNetwork + ")";
    }
}
