/*
 * Wraps one Contact as an AccessOption entry with value semantics. Two items are equal when their
 * contacts match under areEqual, and the hash is the contact's own hash, so equal items always
 * hash alike.
 */
package app.auth2;


import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ContactItem extends AccessOption {
    public final Contact contact;

    public ContactItem(Contact contact) {
        super();
        // hashCode and toString dereference contact without a guard, so the constructor checks it
        // before storing it.
        ConversationScreensKt.checkParameterNotNull(contact, "contact");
        this.contact = contact;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactItem)) {
            return false;
        }
        ContactItem other = (ContactItem) o;
        if (!ConversationScreensKt.areEqual(this.contact, other.contact)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.contact.hashCode();
    }

    public final String toString() {
        return "Contact(contact=" + this.contact + ")";
    }
}
