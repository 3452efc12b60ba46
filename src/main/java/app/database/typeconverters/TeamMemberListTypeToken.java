/*
 * Captures List<? extends Team.TeamMember> so parseTeamMembers can decode member JSON.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamMemberListTypeToken extends TypeToken<List<? extends Team.TeamMember>> {
}
