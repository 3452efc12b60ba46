/*
 * Captures List<? extends Team.TeamMember> so teamMembersToJson can encode member lists.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamMemberListTypeTokenAlt extends TypeToken<List<? extends Team.TeamMember>> {
}
