/*
 * Wraps the clicked Contact in a network event with value equality, so two ContactClicked events
 * are equal exactly when their contacts are equal.
 */
package app.connections;

import nz.co.dravonia.app.infrastructure.models.Contact;
import kotlin.jvm.internal.Intrinsics;

public final class ContactClicked extends NetworkEvent {
    public final Contact contact;

    public ContactClicked(Contact contact) {
        super();
        this.contact = contact;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ContactClicked)) {
            return false;
        }

        // Intrinsics.areEqual treats two null contacts as equal, so equality rests on the contact
        // alone.
        if(!Intrinsics.areEqual(this.contact, ((ContactClicked)other).contact)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.contact.hashCode();
    }

    @Override
    public final String toString() {
        return "ContactClicked(contact=" + this.contact + ")";
    }
}
