/*
 * Converts team data to and from JSON, using a fresh default Gson on each call rather than the
 * shared JsonConfig instance. Member lists use a captured List<? extends Team.TeamMember> type in
 * both directions, and workspace info uses its own class. The two parsers differ on bad input:
 * parseTeamMembers lets JsonSyntaxException propagate, while parseWorkspaceInfo returns null.
 */
package app.database.typeconverters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamJsonKt {
    public static String teamMembersToJson(List teamMemberList) {
        ConversationScreensKt.checkParameterNotNull(teamMemberList, "teamMemberList");
        Type type = new TeamMemberListTypeTokenAlt().getType();
        String json = new Gson().toJson(teamMemberList, type);
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }

    public static List parseTeamMembers(String json) {
        Type type = new TeamMemberListTypeToken().getType();
        Object fromJson = new Gson().fromJson(json, type);
        // A null or empty json makes Gson return null, which reaches this check rather than
        // becoming an empty list.
        ConversationScreensKt.requireNotNullConcat(fromJson, "fromJson(...)");
        return (List) fromJson;
    }

    public static String workspaceInfoToJson(Team.WorkspaceInfo workspaceInfo) {
        ConversationScreensKt.checkParameterNotNull(workspaceInfo, "workspaceInfo");
        String json = new Gson().toJson(workspaceInfo, Team.WorkspaceInfo.class);
        ConversationScreensKt.requireNotNullConcat(json, "toJson(...)");
        return json;
    }

    public static Team.WorkspaceInfo parseWorkspaceInfo(String json) {
        try {
            return new Gson().fromJson(json, Team.WorkspaceInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
