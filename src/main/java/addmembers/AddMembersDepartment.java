/*
 * Value type that groups a department's id and name with a list of contacts. It has field-wise
 * equality, hashing and a text form.
 */
package addmembers;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class AddMembersDepartment {
    /**
     * Raw List, so the code does not fix the element type. It is compared and hashed through the
     * List's own equals and hashCode.
     */
    public final List contacts;
    public final String departmentId;
    public final String departmentName;

    /**
     * No argument is checked. Both strings may be null, but hashCode calls contacts.hashCode()
     * directly, so contacts must be non-null for hashing.
     */
    public AddMembersDepartment(String departmentId, String departmentName, List contacts) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.contacts = contacts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddMembersDepartment)) {
            return false;
        }
        AddMembersDepartment addMembersDepartment = (AddMembersDepartment) obj;
        if (!ConversationScreensKt.areEqual(this.departmentId, addMembersDepartment.departmentId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentName, addMembersDepartment.departmentName)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.contacts, addMembersDepartment.contacts);
    }

    @Override
    public final int hashCode() {
        String departmentId = this.departmentId;
        int i = 0;
        // The result is ((idHash * 31) + nameHash) * 31 + contacts.hashCode(), where null strings
        // count as 0. With both strings null, the result is just contacts.hashCode().
        int hashCode = (departmentId == null ? 0 : departmentId.hashCode()) * 31;
        String departmentName = this.departmentName;
        if (departmentName != null) {
            i = departmentName.hashCode();
        }
        return this.contacts.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AddMembersDepartment(departmentId=").append(this.departmentId)
                .append(", departmentName=").append(this.departmentName).append(", contacts=").append(this.contacts).append(")").toString();
    }
}
