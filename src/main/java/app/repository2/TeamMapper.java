/*
 * Converts between the domain Team and the stored WorkspaceEntity in both directions. toTeam
 * copies the entity's fields straight across, keeping nulls, while toTeamEntity replaces a missing
 * name, description, active flag or workspace id with an empty or false value and works out the
 * default flag from the team's member list.
 */
package app.repository2;

import java.util.Collection;
import java.util.List;

import app.data.WorkspaceEntity;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;

/**
 * Maps between the domain {@link Team} and {@link WorkspaceEntity}.
 */
public abstract class TeamMapper {
    /**
     * Copies each entity field into the Team constructor unchanged, so null lists stay null; a
     * null entity fails the not-null check first.
     */
    public static final Team toTeam(WorkspaceEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "<this>");
        Boolean isDefault = entity.isDefault;
        String id = entity.entityId;
        String name = entity.name;
        String description = entity.subtitle;
        Team.WorkspaceInfo workspace = entity.workspaceInfo;
        List teamMembers = entity.members;
        List unreadConversationIds = entity.conversations;
        return new Team(id, name, description, isDefault, workspace, teamMembers, unreadConversationIds);
    }

    /**
     * Requires non-null team and userId. Example: a null name gives "", a null isActive gives
     * false, and a workspace with no id, or no workspace, gives workspaceId "".
     */
    public static final WorkspaceEntity toTeamEntity(Team team, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(team, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        String nonNullId = team.getId();
        String name = team.getName();
        String nonNullName = name == null ? "" : name;
        String description = team.getDescription();
        String nonNullDescription = description == null ? "" : description;
        Boolean isActiveBoxed = team.isActive();
        boolean isActive = isActiveBoxed == null ? false : isActiveBoxed;
        Team.WorkspaceInfo workspaceInfo = team.getWorkspace();
        List<String> unreadConversationIds = team.getUnreadConversationIds();
        List<Team.TeamMember> teamMembers = team.getTeamMembers();
        Team.WorkspaceInfo workspace = team.getWorkspace();
        String workspaceId = workspace == null ? null : workspace.getId();
        if (workspaceId == null) {
            workspaceId = "";
        }
        List<Team.TeamMember> teamMembers2 = team.getTeamMembers();
        // True when the user is among the team's members.
        boolean isDefault = false;
        // A null or empty member list skips the scan, leaving isDefault false. A member whose
        // contact is null compares null against the non-null userId and never matches. Example:
        // members with contact ids "a" and "u1" and userId "u1" stop at the second and yield true.
        if (teamMembers2 != null) {
            if (!(teamMembers2 instanceof Collection) || !teamMembers2.isEmpty()) {
                for (Object teamMember : teamMembers2) {
                    TeamContact contact = ((Team.TeamMember) teamMember).getContact();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(contact == null ? null : contact.getId(), userId)) {
                        isDefault = true;
                        break;
                    }
                }
            }
        }
        return new WorkspaceEntity(nonNullId, nonNullName, nonNullDescription, isActive, workspaceInfo, unreadConversationIds, teamMembers, workspaceId, isDefault);
    }

}
