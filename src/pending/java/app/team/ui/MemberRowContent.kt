package app.team.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import nz.co.dravonia.app.infrastructure.models.Team

internal class MemberRowContent(
    private val member: Team.TeamMember,
    private val direction: String,
    private val onNavigate: (Team.TeamMember) -> Unit,
    private val changedFlags: Int,
) {

    /**
     * Forwards only member, direction and onNavigate to TeamMemberRow.
     */
    @Composable
    fun Content() {
        // TeamMemberRow is decompiled Java (TeamMemberRowKt) and takes the composer itself.
        TeamMemberRowKt.TeamMemberRow(member, direction, onNavigate, currentComposer, 0)
    }
}
