/*
 * Groups the selectable participants under one department name. Both values must be non-null, and
 * the pair defines equality and hashing.
 */
package app.ixrera;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class DepartmentParticipantsItem {
    public final String departmentName;
    public final List selectableParticipants;

    public DepartmentParticipantsItem(String departmentName, List selectableParticipants) {
        ConversationScreensKt.checkParameterNotNull(departmentName, "departmentName");
        ConversationScreensKt.checkParameterNotNull(selectableParticipants, "selectableParticipants");
        this.departmentName = departmentName;
        this.selectableParticipants = selectableParticipants;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DepartmentParticipantsItem)) {
            return false;
        }
        DepartmentParticipantsItem item = (DepartmentParticipantsItem) other;
        String departmentName2 = item.departmentName;
        // The name is compared before the list, so items from different departments are told apart
        // without comparing their lists.
        if (!ConversationScreensKt.areEqual(this.departmentName, departmentName2)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.selectableParticipants, item.selectableParticipants)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31 chain; for a name hashing to 2 and a list hashing to 5, the result
        // is 2*31 + 5 = 67.
        return this.selectableParticipants.hashCode() + (this.departmentName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DepartmentParticipantsItem(departmentName=" + this.departmentName + ", selectableParticipants=" + this.selectableParticipants + ")";
    }
}
