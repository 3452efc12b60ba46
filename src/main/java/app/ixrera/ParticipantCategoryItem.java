/*
 * Immutable description of one category row: a workspace id and title, flags for loading,
 * expanded, verified and empty, a team list, and the department groups shown under the row. copy
 * makes a new item that always keeps the id, title and verified flag and always takes the given
 * expanded flag and department items. Mask bits decide whether the loading flag, team list and
 * empty flag come from the old item or from the arguments. equals and hashCode cover all eight
 * fields.
 */
package app.ixrera;

import app.ui.conversation.ConversationScreensKt;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantCategoryItem {
    public final List departmentParticipantsItems;
    public final boolean isEmpty;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isVerified;
    public final List teamList;
    public final String title;
    public final String workspaceId;

    /**
     * Only workspaceId and title are checked here, but hashCode calls hashCode on both lists, so
     * the lists are expected to be non-null as well.
     */
    public ParticipantCategoryItem(String workspaceId, String title, boolean isLoading, boolean isExpanded, boolean isVerified, List teamList, List departmentParticipantsItems, boolean isEmpty) {
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        ConversationScreensKt.checkParameterNotNull(title, "title");
        this.workspaceId = workspaceId;
        this.title = title;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.isVerified = isVerified;
        this.teamList = teamList;
        this.departmentParticipantsItems = departmentParticipantsItems;
        this.isEmpty = isEmpty;
    }

    // Mask bits 4, 0x20 and 0x80 keep the item's loading flag, team list and empty flag
    public static ParticipantCategoryItem copy(ParticipantCategoryItem item, boolean isLoading, boolean isExpanded, ArrayList teamList, List departmentParticipantsItems, boolean isEmpty, int mask) {
        boolean isLoading2;
        boolean isVerified;
        List teamList2;
        boolean isEmpty2;
        String workspaceId = item.workspaceId;
        String title = item.title;
        if ((mask & 4) != 0) {
            isLoading2 = item.isLoading;
        } else {
            isLoading2 = isLoading;
        }
        // The verified flag is never overridden by copy.
        isVerified = item.isVerified;
        if ((mask & 0x20) != 0) {
            teamList2 = item.teamList;
        } else {
            teamList2 = teamList;
        }
        if ((mask & 0x80) != 0) {
            isEmpty2 = item.isEmpty;
        } else {
            isEmpty2 = isEmpty;
        }
        item.getClass();
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        ConversationScreensKt.checkParameterNotNull(title, "title");
        // The checks run on the values chosen above, so the team list that is checked is whichever
        // one the mask selected.
        ConversationScreensKt.checkParameterNotNull(teamList2, "teamList");
        ConversationScreensKt.checkParameterNotNull(departmentParticipantsItems, "departmentParticipantsItems");
        return new ParticipantCategoryItem(workspaceId, title, isLoading2, isExpanded, isVerified, teamList2, departmentParticipantsItems, isEmpty2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParticipantCategoryItem)) {
            return false;
        }
        ParticipantCategoryItem item = (ParticipantCategoryItem) other;
        String workspaceId2 = item.workspaceId;
        if (!ConversationScreensKt.areEqual(this.workspaceId, workspaceId2)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.title, item.title)) {
            return false;
        }
        // The flags are compared directly, so items that differ only in loading, expanded,
        // verified or empty state are unequal.
        if (this.isLoading != item.isLoading) {
            return false;
        }
        if (this.isExpanded != item.isExpanded) {
            return false;
        }
        if (this.isVerified != item.isVerified) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.teamList, item.teamList)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentParticipantsItems, item.departmentParticipantsItems)) {
            return false;
        }
        if (this.isEmpty != item.isEmpty) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Uses a 31-multiplier chain over all fields in declaration order, mapping booleans to
        // 1231 for true and 1237 for false, as Boolean.hashCode does.
        int combine = ((this.workspaceId.hashCode() * 31) + this.title.hashCode()) * 31;
        if (this.isLoading) {
            i = 1231;
        } else {
            i = 1237;
        }
        // For example, with isLoading true this step adds 1231 before multiplying, and with it
        // false it adds 1237.
        int i2 = (combine + i) * 31;
        int i3;
        if (this.isExpanded) {
            i3 = 1231;
        } else {
            i3 = 1237;
        }
        int i4 = (i2 + i3) * 31;
        int i5;
        if (this.isVerified) {
            i5 = 1231;
        } else {
            i5 = 1237;
        }
        int combine2 = (((((i4 + i5) * 31) + this.teamList.hashCode()) * 31) + this.departmentParticipantsItems.hashCode()) * 31;
        int i6;
        if (this.isEmpty) {
            i6 = 1231;
        } else {
            i6 = 1237;
        }
        // The empty flag is added last, without a further multiply.
        return combine2 + i6;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParticipantCategoryItem(workspaceId=");
        sb.append(this.workspaceId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(", isVerified=");
        sb.append(this.isVerified);
        sb.append(", teamList=");
        sb.append(this.teamList);
        sb.append(", departmentParticipantsItems=");
        sb.append(this.departmentParticipantsItems);
        sb.append(", isEmpty=");
        return sb.append(this.isEmpty).append(")").toString();
    }
}
