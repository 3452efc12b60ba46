/*
 * Pairs a contact with an optional workspace id. It is not an AccessOption, and equality and
 * hashing cover both fields.
 */
package app.auth2;


import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class WorkspaceContact {
    public final String workspaceId;
    public final Contact contact;

    public WorkspaceContact(String workspaceId, Contact contact) {
        // Only contact is checked here. workspaceId may be null, and both equals and hashCode
        // handle a null id.
        ConversationScreensKt.checkParameterNotNull(contact, "contact");
        this.workspaceId = workspaceId;
        this.contact = contact;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceContact)) {
            return false;
        }
        WorkspaceContact other = (WorkspaceContact) o;
        String otherWorkspaceId = other.workspaceId;
        String ownWorkspaceId = this.workspaceId;
        if (!ConversationScreensKt.areEqual(ownWorkspaceId, otherWorkspaceId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.contact, other.contact)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null workspace id contributes 0, so the hash reduces to the contact's hash. With id
        // "a" it is contact.hashCode() + 97 * 31, which is contact.hashCode() + 3007.
        int hashCode = this.workspaceId == null ? 0 : this.workspaceId.hashCode();
        return this.contact.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "WorkspaceContact(workspaceId=" + this.workspaceId + ", contact=" + this.contact + ")";
    }
}
