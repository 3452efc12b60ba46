/*
 * Models a team shown as a creator entry, identified by an id and carrying the team name and the
 * team's workspace id. The team name is also passed up to CreatorUIModel. It behaves as a value:
 * equality, hashing and the text form all use the same three fields.
 */
package app.contacts4;


import app.ui.conversation.ConversationScreensKt;


public final class TeamCreatorUIModel extends CreatorUIModel {
    public final String id;
    public final String teamName;
    public final String teamWorkspaceId;

    /**
     * Only id is null-checked here. hashCode calls hashCode on teamName and teamWorkspaceId, so
     * hashing needs both of them to be non-null.
     */
    public TeamCreatorUIModel(String id, String teamName, String teamWorkspaceId) {
        super(teamName);
        ConversationScreensKt.checkParameterNotNull(id, "id");
        this.id = id;
        this.teamName = teamName;
        this.teamWorkspaceId = teamWorkspaceId;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamCreatorUIModel)) {
            return false;
        }
        TeamCreatorUIModel teamCreatorUIModel = (TeamCreatorUIModel) other;
        return ConversationScreensKt.areEqual(this.id, teamCreatorUIModel.id) && ConversationScreensKt.areEqual(this.teamName, teamCreatorUIModel.teamName) && ConversationScreensKt.areEqual(this.teamWorkspaceId, teamCreatorUIModel.teamWorkspaceId);
    }

    @Override
    public final int hashCode() {
        // The result is (id*31+teamName)*31+teamWorkspaceId. For example, if the three hash codes
        // are 1, 2 and 3, the result is (31+2)*31+3 = 1026.
        return this.teamWorkspaceId.hashCode() + ((this.id.hashCode() * 31) + this.teamName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamCreatorUIModel(id=");
        sb.append(this.id);
        sb.append(", teamName=");
        sb.append(this.teamName);
        sb.append(", teamWorkspaceId=");
        return sb.append(this.teamWorkspaceId).append(")").toString();
    }
}
