/*
 * Holds one workspace's name, subtitle, default and archived flags, info, member and conversation
 * lists and two ids. With no equals, hashCode or toString override, instances compare by identity
 * and print in the default Object form.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class WorkspaceEntity {
    public final String entityId;
    public final String name;
    public final String subtitle;
    public final boolean isDefault;
    public final Team.WorkspaceInfo workspaceInfo;
    public final List members;
    public final List conversations;
    public final String workspaceId;
    public final boolean isArchived;

    public WorkspaceEntity(String entityId, String name, String subtitle, boolean isDefault, Team.WorkspaceInfo workspaceInfo, List members, List conversations, String workspaceId, boolean isArchived) {
        // entityId is checked under the label "id"; workspaceId is a separate required field, and
        // subtitle, workspaceInfo and both lists may be null.
        ConversationScreensKt.checkParameterNotNull(entityId, "id");
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        this.entityId = entityId;
        this.name = name;
        this.subtitle = subtitle;
        this.isDefault = isDefault;
        this.workspaceInfo = workspaceInfo;
        this.members = members;
        this.conversations = conversations;
        this.workspaceId = workspaceId;
        this.isArchived = isArchived;
    }
}
