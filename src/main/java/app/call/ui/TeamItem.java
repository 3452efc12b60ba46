/*
 * Holds one team row: a required id plus an optional team name, workspace name and highlight
 * string, with equals, hashCode and toString over all four.
 */
package app.call.ui;

import java.util.Objects;

import app.ui.conversation.ConversationScreensKt;

public final class TeamItem {
    public final String highlightString;
    public final String id;
    public final String teamName;
    public final String workspaceName;

    /**
     * Only id goes through the not-null check; the other three may be null.
     */
    public TeamItem(String str, String str2, String str3, String str4) {
        ConversationScreensKt.checkParameterNotNull(str, "id");
        this.id = str;
        this.teamName = str2;
        this.workspaceName = str3;
        this.highlightString = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamItem)) {
            return false;
        }
        TeamItem teamItem = (TeamItem) obj;
        // All four fields take part, so two rows with the same id but different highlight strings
        // are unequal.
        return ConversationScreensKt.areEqual(this.id, teamItem.id) && ConversationScreensKt.areEqual(this.teamName, teamItem.teamName) && ConversationScreensKt.areEqual(this.workspaceName, teamItem.workspaceName) && ConversationScreensKt.areEqual(this.highlightString, teamItem.highlightString);
    }

    public final int hashCode() {
        String highlightString = this.highlightString;
        // Any null field adds 0; Objects.hashCode and the explicit null check give the same
        // result. Shape: ((id*31 + team)*31 + workspace)*31 + highlight.
        return (((this.id.hashCode() * 31) + Objects.hashCode(this.teamName)) * 31 + Objects.hashCode(this.workspaceName)) * 31 + (highlightString == null ? 0 : highlightString.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamItem(id=");
        sb.append(this.id);
        sb.append(", teamName=");
        sb.append(this.teamName);
        sb.append(", workspaceName=");
        sb.append(this.workspaceName);
        sb.append(", highlightString=");
        return sb.append(this.highlightString).append(")").toString();
    }
}
