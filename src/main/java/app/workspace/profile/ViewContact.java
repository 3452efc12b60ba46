/*
 * Event carrying a Contact to open, with value equality: two events are equal when their contacts
 * are equal, and the hash comes from the contact.
 */
package app.workspace.profile;

import app.consent.state.ForgotPasswordEvent;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ViewContact extends ForgotPasswordEvent {
    public final Contact contact;

    public ViewContact(Contact contact) {
        super();
        // A null contact is rejected with an exception at construction, so equals and hashCode
        // never see null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
        this.contact = contact;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewContact)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contact, ((ViewContact) obj).contact);
    }

    public final int hashCode() {
        return this.contact.hashCode();
    }

    public final String toString() {
        return "ViewContact(contact=" + this.contact + ')';
    }
}
